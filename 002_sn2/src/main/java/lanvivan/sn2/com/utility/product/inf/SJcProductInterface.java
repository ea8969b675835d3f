package lanvivan.sn2.com.utility.product.inf;

import java.util.HashMap;

import lanvivan.sn2.com.inf.SJcSimplePluginInterface;

/**
 * 製品情報インターフェース
 */
public interface SJcProductInterface extends SJcSimplePluginInterface {
	/**
	 * 製品ベンダー名取得
	 * @return 製品ベンダー名
	 */
	public abstract String getVenderName();
	
	/**
	 * 製品ベンダーID取得
	 * @return 製品ベンダーID
	 */
	public abstract String getVenderID();
	
	/**
	 * シリアルナンバー取得
	 * @return シリアルナンバー
	 */
	public abstract String getSerialNumber();
	
	/**
	 * 略称シリアルナンバー取得
	 * @return 略称シリアルナンバー
	 */
	public abstract String getShortSerialNumber();
	
	/**
	 * 製品名称取得
	 * @return 製品名称
	 */
	public abstract String getProductName();
	
	/**
	 * 製品管理アプリケーション名取得
	 * @return 製品管理アプリケーション名
	 */
	public abstract String getManagerAppName();
	
	/**
	 * ユーザーシステム名取得
	 * @return ユーザーシステム名
	 */
	public abstract String getUserSystemName();
	
	/**
	 * ユーザーロケーション取得
	 * @return ユーザーロケーション
	 */
	public abstract String getUserLocation();
	
	/**
	 * ユーザーコンタクト取得
	 * @return ユーザーコンタクト
	 */
	public abstract String getUserContact();
	
	/**
	 * マイクロバージョンリスト取得
	 * @return マイクロバージョンリスト
	 */
	public abstract HashMap<String,String> getMicroVersionList();
	
	/**
	 * Language取得
	 * @return Language
	 */
	public abstract String getLanguageList();
	
	/**
	 * プロパティ取得
	 * @param key KEY値
	 * @return 値
	 */
	public abstract String getProperties(String key);
	
	/**
	 * 著作権取得
	 * @return 著作権
	 */
	public abstract String getCopylight();
	
	/**
	 * 製品モデル情報
	 * @return 製品モデル情報
	 */
	public abstract String getModel();
}
