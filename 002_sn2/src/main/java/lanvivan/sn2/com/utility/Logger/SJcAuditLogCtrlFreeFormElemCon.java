package lanvivan.sn2.com.utility.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 操作コントローラーの監査ログ出力情報（自由形式）。<br>
 * 2階層の見出しと明細、フッタを、呼び出し側で整形した文字列で持つ。
 */
public class SJcAuditLogCtrlFreeFormElemCon extends SJcAuditLogElemCon {

    private String headHier1st = "";
    private List<String> detailHier1st = new ArrayList<String>(0);
    private String headHier2nd = "";
    private List<String> detailHier2nd = new ArrayList<String>(0);
    private String footer = "";

    public String getHeadHier1st() {
        return headHier1st;
    }

    public void setHeadHier1st(String headHier1st) {
        this.headHier1st = headHier1st;
    }

    public List<String> getDetailHier1st() {
        return detailHier1st;
    }

    public void setDetailHier1st(List<String> detailHier1st) {
        this.detailHier1st = detailHier1st;
    }

    public String getHeadHier2nd() {
        return headHier2nd;
    }

    public void setHeadHier2nd(String headHier2nd) {
        this.headHier2nd = headHier2nd;
    }

    public List<String> getDetailHier2nd() {
        return detailHier2nd;
    }

    public void setDetailHier2nd(List<String> detailHier2nd) {
        this.detailHier2nd = detailHier2nd;
    }

    public String getFooter() {
        return footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }
}
