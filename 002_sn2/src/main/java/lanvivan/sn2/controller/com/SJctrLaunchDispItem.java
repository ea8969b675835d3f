package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.List;

/**
 * 外部ツールの起動時に渡す、画面のIDと選択中のリソース(種別と名前)の一覧。
 */
public class SJctrLaunchDispItem {

	/**
	 * 選択中のリソース1件(種別、名前、追加の属性)。
	 */
	public class SelItem {
		/** 種別 */
		private final String type;
		/** 名前 */
		private final String name;
		/** 追加の属性 */
		private final List<SelItem> exParams = new ArrayList<SelItem>();

		/**
		 * コンストラクタ。
		 * @param type 種別
		 * @param name 名前
		 */
		public SelItem(String type, String name) {
			// SelItem is an inner (non-static) class, so it is created through an enclosing
			// instance, as addSelItem does.
			this.type = type;
			this.name = name;
		}

		/** @return 種別 */
		public String getType() {
			return type;
		}

		/** @return 名前 */
		public String getName() {
			return name;
		}

		/** @return 追加の属性 */
		public List<SelItem> getExParams() {
			return exParams;
		}
	}

	/** 画面ID */
	private final String dispId;

	/** 選択中のリソース */
	private final ArrayList<SelItem> itemList;

	/**
	 * コンストラクタ。
	 * @param dispId 画面ID
	 * @param size 件数の見込み
	 */
	public SJctrLaunchDispItem(String dispId, int size) {
		this.dispId = dispId;
		// A negative estimate is clamped to 0, because ArrayList rejects a negative initial
		// capacity.
		this.itemList = new ArrayList<SelItem>(Math.max(0, size));
	}

	/** @return 画面ID */
	public String getDispId() {
		return dispId;
	}

	/**
	 * 選択中のリソースを追加する。
	 * @param type 種別
	 * @param name 名前
	 */
	public void addSelItem(String type, String name) {
		itemList.add(new SelItem(type, name));
	}

	/**
	 * 追加の属性付きで選択中のリソースを追加する。
	 * @param type 種別
	 * @param name 名前
	 * @param exParams 追加の属性
	 */
	public void addSelItemEx(String type, String name, SelItem[] exParams) {
		SelItem item = new SelItem(type, name);
		if (exParams != null) {
			for (SelItem ex : exParams) {
				// Entries are added as given, so null elements are kept.
				item.getExParams().add(ex);
			}
		}
		itemList.add(item);
	}

	/** @return 選択中のリソース */
	public List<SelItem> getItemList() {
		// The live internal list is returned, and changes by callers alter this object.
		return itemList;
	}
}
