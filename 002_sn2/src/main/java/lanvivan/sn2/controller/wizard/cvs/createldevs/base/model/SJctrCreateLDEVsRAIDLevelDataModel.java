/*
 * Fills a combo box with the RAID level strings of a list of PGs and keeps those PGs, so the
 * current choice can be mapped back to matching PGs. refData rebuilds the items with listeners
 * switched off, adding "Any" first and then one string per PG. getSelectPGList filters the stored
 * PGs by the selected string. A user selection fires CHANGE_DRIVETYPE through the listener set up
 * in the constructor.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.base.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;

/**
 * RAID レベルを表すコンボボックスのモデルクラス。<br>
 * 先頭は "Any"(すべての RAID レベル)で、RAID レベルが 1 種類しかなければ "Any" は置きません。
 * 連結された PG は RAID レベルの後ろに連結数を付けて区別します(例: "RAID5(7D+1P)*2")。
 */
public class SJctrCreateLDEVsRAIDLevelDataModel extends SJctrComboBoxDataModel implements SJctrCreateLDEVsDef {

	private static final long serialVersionUID = 1L;

	/** "Any" の項目 */
	private static final String ITEM_ANY = "Any";

	/** 最後に設定した PG */
	private List<SJctrPGDetail> _PGList = new ArrayList<SJctrPGDetail>();

	/**
	 * コンストラクタ
	 */
	public SJctrCreateLDEVsRAIDLevelDataModel() {
		initListener();
	}

	/**
	 * コンボボックス参照情報設定
	 * @param PGList 設定する PG(SJctrPGDetail)
	 * @param strEmu 選択中のエミュレーションタイプ
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void refData(List PGList, String strEmu) {
		// Listeners stay off while items are removed, added and the first one selected, so
		// rebuilding does not fire CHANGE_DRIVETYPE; they are switched back on at the end.
		super.setEnableListener(false);
		_PGList = new ArrayList<SJctrPGDetail>();
		removeAllItems();
		setEnable(true);
		addItem(ITEM_ANY);
		if (PGList != null) {
			for (Object obj : PGList) {
				if (obj instanceof SJctrPGDetail) {
					SJctrPGDetail pg = (SJctrPGDetail) obj;
					// Item text and filter key are the same string, so getSelectPGList can match a
					// PG by computing its string again.
					addItem(getRaidLevelString(pg));
					_PGList.add(pg);
				}
			}
		}
		Map<String, ?> comboItem = (Map<String, ?>) getItemMap();
		// The item map holds "Any" plus the level strings, so two entries or fewer means at most
		// one other level and "Any" adds nothing; with no PGs at all, only "Any" was added, so the
		// box ends up empty.
		if (comboItem.size() <= 2) {
			removeItem(ITEM_ANY);
		}
		setSelectedIndex(0);
		super.setEnableListener(true);
	}

	/**
	 * 選択中の RAID レベルの PG を返します("Any" はすべて)。
	 */
	public List getSelectPGList() {
		List<SJctrPGDetail> rtn = new ArrayList<SJctrPGDetail>();
		String strRaid = getSelection();
		for (SJctrPGDetail pg : _PGList) {
			// A null selection or "Any" returns every stored PG; otherwise a PG matches when its
			// computed level string equals the selected item.
			if (strRaid == null || ITEM_ANY.equals(strRaid) || strRaid.equals(getRaidLevelString(pg))) {
				rtn.add(pg);
			}
		}
		return rtn;
	}

	/**
	 * PG の RAID レベルの表示(連結 PG は連結数を付ける)。
	 */
	private String getRaidLevelString(SJctrPGDetail pg) {
		String str = getComUtility().getCVSUtility().getRAIDLevelName(pg.getRaidLevel());
		// Example: a PG concatenated with two others has two scattered entries and shows as
		// name*3, because the count includes the PG itself.
		if (pg.getPGScatteredList().size() > 0) {
			str = str + "*" + (pg.getPGScatteredList().size() + 1);
		}
		return str;
	}

	/**
	 * 選択の変更を通知します。
	 */
	private void initListener() {
		addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (event.isSelect()) {
					fireMessageEvent(SJctrCreateLDEVsBaseDC.NOTIFY_CREATE_LDEVS.CHANGE_DRIVETYPE);
				}
			}
		});
	}
}
