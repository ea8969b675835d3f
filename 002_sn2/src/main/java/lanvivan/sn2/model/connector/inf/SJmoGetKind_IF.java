package lanvivan.sn2.model.connector.inf;

//DataControllerのGetDirectモードの正規系の設定
public interface SJmoGetKind_IF {

	//表示系処理(微更新・更新確認要求も含む)向け
	//キャッシュ有無のみを指定できる。
	public boolean isCached();

	//アプリ内通信向け
	//中継要求指定。(ex.一部の微更新要求を中継させる。)
	public boolean isTunnel();
}
