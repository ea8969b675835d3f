package lanvivan.sn2.servlet;

/**
 * <p>
 * SN 連携アプリケーションの起動（段階2）のサーブレット（/dev/storage/&lt;root&gt;/SJsvlSNStartServlet.do）。
 * </p>
 * 動作は {@link SJsvlAppStartServlet} と同じ（起動情報は SJapcAppDB_SN が作る）。
 */
public class SJsvlSNStartServlet extends SJsvlAppStartServlet {

    private static final long serialVersionUID = 1L;
}
