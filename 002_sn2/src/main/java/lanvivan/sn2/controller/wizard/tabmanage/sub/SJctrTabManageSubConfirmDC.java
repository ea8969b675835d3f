package lanvivan.sn2.controller.wizard.tabmanage.sub;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.wizard.tabmanage.model.SJctrMultiInheritedData;

/**
 * サブ画面の処理をメインウィンドウのタブで実装としたいもので、完了処理が必要なものはここで実装を行います。<br>
 * ConfimController実装クラスが実装する抽象親クラスになります。
 */
public abstract class SJctrTabManageSubConfirmDC {

	/**
	 * コンフォーム確認処理用のデータモデル一覧を取得します。
	 *
	 * @return コンフォーム用データモデルオブジェクト一覧
	 */
	public abstract Map<String, SJctrDataObjectModel<?>> getDataObjects();

	/**
	 * コンフォーム確認処理用データを作成します。
	 *
	 * @param data
	 *            共通レイアウト表示データ
	 * @param param
	 *            メッセージダイアログのパラメータ
	 */
	public abstract void getConfirmData(SJctrMultiInheritedData data, Map<String, List<?>> param);

}
