package lanvivan.sn2.controller.topwindow.base;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;

/**
 * トップ画面のメニュー。<br>
 * 外部アプリケーションの起動メニュー(Launch、{@link SJctrLaunchMenuModel})を子モデル"COM_LAUNCH"に持ち、
 * その項目("SETTINGS\tLAUNCHAPP\t..."")をメニューに並べる。
 * 画面のアクションメニューでは、起動メニューの項目は"LAUNCHAPP\t..."の名前で扱う。
 */
public class SJctrTopMenuModel extends SJctrActionMenuModel {

	/** 起動メニューのモデルのキー */
	public static final String KEY_LAUNCH = "COM_LAUNCH";

	/** トップメニューでの起動メニューの名前の先頭 */
	private static final String TOP_PREFIX = SJctrLaunchMenuModel.MENU_ACTION + DELIMITER;

	/** アクションメニューでの起動メニューの名前の先頭 */
	private static final String ACTION_PREFIX = SJctrLaunchMenuModel.MENU_LAUNCH + DELIMITER;

	/**
	 * トップメニューの名前をアクションメニューの名前にする。
	 * @param name トップメニューの名前("SETTINGS\tLAUNCHAPP\t...")
	 * @return アクションメニューの名前("LAUNCHAPP\t...")。起動メニューでない場合null
	 */
	public static String toActionMenuName(String name) {
		if (name == null || !name.startsWith(TOP_PREFIX + ACTION_PREFIX)) {
			return null;
		}
		return name.substring(TOP_PREFIX.length());
	}

	/**
	 * アクションメニューの名前をトップメニューの名前にする。
	 * @param name アクションメニューの名前
	 * @return トップメニューの名前
	 */
	public static String toTopMenuName(String name) {
		return TOP_PREFIX + name;
	}

	/**
	 * アクションメニューの名前が起動メニューのものか。
	 * @param name アクションメニューの名前
	 * @return 起動メニューの場合true
	 */
	public static boolean isLaunchMenu(String name) {
		return name != null && name.startsWith(ACTION_PREFIX);
	}

	/**
	 * コンストラクタ。
	 * @throws SJcException 生成異常
	 */
	public SJctrTopMenuModel() throws SJcException {
		super();
		addDataModel(KEY_LAUNCH, new SJctrLaunchMenuModel());
	}

	/**
	 * 起動メニューのモデルを返す。
	 * @return 起動メニュー
	 */
	private SJctrLaunchMenuModel getLaunchModel() {
		return (SJctrLaunchMenuModel) getDataModel(KEY_LAUNCH);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		SJctrLaunchMenuModel launch = getLaunchModel();
		launch.Title_Root_Name = util.getGuidance(SJctrLaunchMenuModel.MENU_ACTION);
		launch.Title_Launch_Name = util.getGuidance(SJctrLaunchMenuModel.MENU_LAUNCH);
	}

	/**
	 * メニューを作る。起動メニューの定義を読み、その項目を並べる。
	 */
	@Override
	protected void initNode() {
		super.initNode();
		removeAllItems();
		Map<String, HashMap<String, Object>> launchItems = getLaunchModel().initLaunch();
		if (launchItems.isEmpty()) {
			return;
		}
		String rootLabel = getLaunchModel().Title_Root_Name;
		addItem(createItem(SJctrLaunchMenuModel.MENU_ACTION, rootLabel, NON_ACTION));
		for (HashMap<String, Object> item : launchItems.values()) {
			addItem(new HashMap<String, Object>(item));
		}
	}

	/**
	 * 表示中の画面で使える起動メニューの項目(コピー)を返す。
	 * @param dispId 表示中の画面の表示ID
	 * @return 起動メニューの項目
	 */
	public List<HashMap<String, Object>> getLaunchMenu(int dispId) {
		SJctrLaunchMenuModel launch = getLaunchModel();
		List<HashMap<String, Object>> ret = new ArrayList<HashMap<String, Object>>();
		for (HashMap<String, Object> item : launch.getItemMap().values()) {
			HashMap<String, Object> copy = new HashMap<String, Object>(item);
			copy.remove(KEY_CHILDREN);
			if (launch.setActionMenu(dispId, copy)) {
				ret.add(copy);
			}
		}
		return ret;
	}
}
