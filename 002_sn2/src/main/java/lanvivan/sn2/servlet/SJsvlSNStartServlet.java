package lanvivan.sn2.servlet;

import lanvivan.sn2.com.utility.SJcEnvUty;

/**
 * <p>
 * SN 連携アプリケーションの起動（段階2）のサーブレット（/dev/storage/&lt;root&gt;/SJsvlSNStartServlet.do）。
 * </p>
 * 動作は {@link SJsvlAppStartServlet} と同じ（起動情報は SJapcAppDB_SN が作る）。ただし JNLP が起動するのは
 * ストレージシステムのアプリケーション（メインクラス SN_SNAppMainClass、jar は SN_SNAppJar）。
 */
public class SJsvlSNStartServlet extends SJsvlAppStartServlet {

    private static final long serialVersionUID = 1L;

    @Override
    protected String getMainClass() {
        // If the property is unset, the standard launcher class and jar are used.
        return SJcEnvUty.getProperty("SN_SNAppMainClass", super.getMainClass());
    }

    @Override
    protected String getJar() {
        return SJcEnvUty.getProperty("SN_SNAppJar", super.getJar());
    }
}
