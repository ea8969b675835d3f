package lanvivan.sn2.base.authentication;

import java.io.File;

import lanvivan.sn2.com.utility.SJcEnvUty;

/**
 * 認証の定数。
 */
public interface SJbaseAuthConst {

    /**
     * SVP（保守端末）が書く認証情報ファイル（絶対パス）。SVP ログインでだけ読む。<br>
     * システムプロパティ SN_SVPCredFile、未設定時は &lt;SN_DataPath&gt;/data/tmp/base/auth/svp/SVPCredential。
     */
    public static final String FILE_SVPCRED = System.getProperty("SN_SVPCredFile",
        new File(new File(SJcEnvUty.getSnDataPath(), "data"),
            "tmp" + File.separator + "base" + File.separator + "auth" + File.separator + "svp"
            + File.separator + "SVPCredential").getPath());

    /** ローカルアカウント（アカウントファイル）認証の認証システム名 */
    public static final String AUTHNAME_LOCAL = "AuthLocal";
}
