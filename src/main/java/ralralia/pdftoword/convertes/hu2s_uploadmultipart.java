package ralralia.pdftoword.convertes;

/**
 * A module that the starter names; its work is done elsewhere.
 */
public class hu2s_uploadmultipart {
}
