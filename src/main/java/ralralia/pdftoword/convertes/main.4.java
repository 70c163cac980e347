package ralralia.pdftoword.convertes;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example3.customlistview;

public class main extends AppCompatActivity implements B4AActivity {
    public static String _rndmaychu = "";
    public static main mostCurrent;
    public static BA processBA;
    public clsfile _fm = null;
    public customlistview _xclv = null;
    public ButtonWrapper _cmd_gotoconvert = null;
    public starter _starter = null;

    public static class ResumableSub_hien_thi_downloaded_files extends BA.ResumableSub {
        int limit3;
        int step3;
        List _files = null;
        int _i = 0;
        clsfile._filenamedate _fs = null;
        main parent;

        public ResumableSub_hien_thi_downloaded_files(main parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (state != -1) {
                switch (state) {
                    case 0:
                        this.state = 1;
                        main.mostCurrent._xclv._clear();
                        // waits for the files of the save folder, sorted by date
                        Common.WaitFor("complete", processBA, this,
                                (Object) (main.mostCurrent._fm._sortfilebydate(starter._thumucluu, Common.False)));
                        this.state = 10;
                        return;
                    case 10:
                        this.state = 1;
                        _files = (List) result[0];
                        if (true) break;

                    case 1:
                        this.state = 4;
                        step3 = 1;
                        limit3 = (int) (_files.getSize() - 1);
                        _i = (int) (0);
                        this.state = 11;
                        if (true) break;

                    case 11:
                        this.state = 4;
                        if ((step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3)) this.state = 3;
                        if (true) break;

                    case 12:
                        this.state = 11;
                        _i = ((int) (0 + _i + step3));
                        if (true) break;

                    case 3:
                        this.state = 12;
                        _fs = new clsfile._filenamedate();
                        _fs = (clsfile._filenamedate) (_files.Get(_i));
                        main.mostCurrent._xclv._add((B4XViewWrapper) (AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                                (Object) (_create_item_list_media(_fs.fm, DateTime.Time(_fs.ts) + " - " + DateTime.Date(_fs.ts),
                                        main.mostCurrent._xclv._asview().getWidth()).getObject()))), _fs.fm);
                        if (true) break;

                    case 4:
                        this.state = 9;
                        if (main.mostCurrent._xclv._getsize() > 0) {
                            this.state = 6;
                        } else {
                            this.state = 8;
                        }
                        if (true) break;

                    case 6:
                        this.state = 9;
                        main.mostCurrent._xclv._jumptoitem((int) (0));
                        main.mostCurrent._cmd_gotoconvert.setVisible(Common.False);
                        if (true) break;

                    case 8:
                        this.state = 9;
                        Common.LogImpl("53014674", "Show nut ban dau", 0);
                        main.mostCurrent._cmd_gotoconvert.setVisible(Common.True);
                        if (true) break;

                    case 9:
                        this.state = -1;
                        if (true) break;

                    default:
                        break;
                }
            }
        }
    }

    public static class ResumableSub_GetValueLOVEToConvert extends BA.ResumableSub {
        String _tenmaychulive = "";
        Map _mapketqua = null;
        httpjob _j = null;
        main parent;

        public ResumableSub_GetValueLOVEToConvert(main parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (state != -1) {
                switch (state) {
                    case 0:
                        this.state = 1;
                        Common.WaitFor("complete", processBA, this, (Object) (_getmaycholiveforconver()));
                        this.state = 7;
                        return;
                    case 7:
                        this.state = 1;
                        _tenmaychulive = (String) result[0];
                        _rndmaychu = _tenmaychulive;
                        _mapketqua = new Map();
                        _mapketqua.Initialize();
                        _mapketqua.Put((Object) ("result"), (Object) ("ERROR"));
                        _j = new httpjob();
                        _j._initialize(processBA, "", main.getObject());
                        _j._download("https://www.ilovepdf.com/pdf_to_word");
                        _j._getrequest().SetHeader("accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.9");
                        _j._getrequest().SetHeader("accept-language", "en-US,en;q=0.9");
                        // the session cookie carries the chosen API server
                        _j._getrequest().SetHeader("cookie", "YOUR_SESSION_COOKIE_PREFIX"
                                + Common.SmartStringFormatter("", _rndmaychu)
                                + "YOUR_SESSION_COOKIE_SUFFIX");
                        _j._getrequest().SetHeader("referer", "https://www.ilovepdf.com/pdf_to_word");
                        _j._getrequest().SetHeader("sec-fetch-dest", "document");
                        _j._getrequest().SetHeader("sec-fetch-mode", "navigate");
                        _j._getrequest().SetHeader("sec-fetch-site", "same-origin");
                        _j._getrequest().SetHeader("sec-fetch-user", "?1");
                        _j._getrequest().SetHeader("upgrade-insecure-requests", "1");
                        _j._getrequest().SetHeader("user-agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.87 Safari/537.36");
                        _j._getrequest().setTimeout((int) (60000));
                        Common.WaitFor("jobdone", processBA, this, (Object) (_j));
                        this.state = 8;
                        return;
                    case 8:
                        this.state = 1;
                        _j = (httpjob) result[0];
                        if (true) break;

                    case 1:
                        this.state = 6;
                        if (_j._success) {
                            this.state = 3;
                        } else {
                            this.state = 5;
                        }
                        if (true) break;

                    case 3:
                        this.state = 6;
                        _mapketqua.Put((Object) ("result"), (Object) ("SUCCESS"));
                        _mapketqua.Put((Object) ("task"), (Object) (_extractstringsub(_j._getstring(), "ilovepdfConfig.taskId = '", "';")));
                        _mapketqua.Put((Object) ("token"), (Object) (_extractstringsub(_j._getstring(), "\"token\":\"", "\",\"")));
                        if (true) break;

                    case 5:
                        this.state = 6;
                        _mapketqua.Put((Object) ("result"), (Object) ("ERROR"));
                        if (true) break;

                    case 6:
                        this.state = -1;
                        _j._release();
                        Common.ReturnFromResumableSub(this, _mapketqua);
                        return;

                    default:
                        break;
                }
            }
            Common.ReturnFromResumableSub(this, null);
        }
    }

    public static class ResumableSub_getmaycholiveforconver extends BA.ResumableSub {
        int limit16;
        int limit4;
        int limit7;
        int step16;
        int step4;
        int step7;
        String _maychulive = "";
        List _listrnd = null;
        int _i = 0;
        int _j = 0;
        Object _k = null;
        boolean _live = false;
        main parent;

        public ResumableSub_getmaycholiveforconver(main parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        this.state = 1;
                        _maychulive = "";
                        _listrnd = new List();
                        _listrnd.Initialize();
                        if (true) break;

                    case 1:
                        // candidate server numbers 1..87
                        this.state = 4;
                        step4 = 1;
                        limit4 = (int) (87);
                        _i = (int) (1);
                        this.state = 16;
                        if (true) break;

                    case 16:
                        this.state = 4;
                        if ((step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4)) this.state = 3;
                        if (true) break;

                    case 17:
                        this.state = 16;
                        _i = ((int) (0 + _i + step4));
                        if (true) break;

                    case 3:
                        this.state = 17;
                        _listrnd.Add((Object) (_i));
                        if (true) break;

                    case 4:
                        // shuffle the candidates (Fisher-Yates)
                        this.state = 7;
                        step7 = -1;
                        limit7 = (int) (0);
                        _i = (int) (_listrnd.getSize() - 1);
                        this.state = 18;
                        if (true) break;

                    case 18:
                        this.state = 7;
                        if ((step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7)) this.state = 6;
                        if (true) break;

                    case 19:
                        this.state = 18;
                        _i = ((int) (0 + _i + step7));
                        if (true) break;

                    case 6:
                        this.state = 19;
                        _j = (int) (0);
                        _k = new Object();
                        _j = Common.Rnd((int) (0), (int) (_i + 1));
                        _k = _listrnd.Get(_j);
                        _listrnd.Set(_j, _listrnd.Get(_i));
                        _listrnd.Set(_i, _k);
                        if (true) break;

                    case 7:
                        this.state = 8;
                        _maychulive = "api" + BA.ObjectToString(_listrnd.Get((int) (0))) + "o.ilovepdf.com";
                        if (true) break;

                    case 8:
                        this.state = 15;
                        step16 = 1;
                        limit16 = (int) (_listrnd.getSize() - 1);
                        _i = (int) (0);
                        this.state = 20;
                        if (true) break;

                    case 20:
                        this.state = 15;
                        if ((step16 > 0 && _i <= limit16) || (step16 < 0 && _i >= limit16)) this.state = 10;
                        if (true) break;

                    case 21:
                        this.state = 20;
                        _i = ((int) (0 + _i + step16));
                        if (true) break;

                    case 10:
                        this.state = 11;
                        Common.WaitFor("complete", processBA, this, (Object) (_checklivehost((int) (BA.ObjectToNumber(_listrnd.Get(_i))))));
                        this.state = 22;
                        return;
                    case 22:
                        this.state = 11;
                        _live = (boolean) result[0];
                        if (true) break;

                    case 11:
                        this.state = 14;
                        if (_live) {
                            this.state = 13;
                        }
                        if (true) break;

                    case 13:
                        // first live server wins
                        this.state = 14;
                        _maychulive = "api" + BA.ObjectToString(_listrnd.Get(_i)) + "o.ilovepdf.com";
                        this.state = 15;
                        if (true) break;

                    case 14:
                        this.state = 21;
                        if (true) break;

                    case 15:
                        this.state = -1;
                        Common.ReturnFromResumableSub(this, _maychulive);
                        return;

                    default:
                        break;
                }
            }
        }
    }

    public static class ResumableSub_dungmaychuxin extends BA.ResumableSub {
        int limit198;
        int step198;
        List _manghienthi = null;
        int _i = 0;
        int _index = 0;
        String _ngonngudachon = "";
        Map _mapfilechon = null;
        main parent;

        public ResumableSub_dungmaychuxin(main parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            this.state = -1;
            Common.ReturnFromResumableSub(this, null);
        }
    }
}
