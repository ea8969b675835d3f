/*
 * Shows an LDEV's capacity, using the total LBA size from its LUSE information when that differs
 * from the LDEV's own size. getNeedModelData builds the LUSE record for each row and caches in
 * luseDataMap only the rows whose totals differ. getNumber and getCylinderNumber then read either
 * the LDEV size or that cached total for sorting and filtering. hasOpenVolume and
 * hasMainframeVolume set flags that stay true once set, and toDispString uses the open-volume flag
 * to pick GB or CYL when no unit is selected.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrLdevDetailLUSEInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;

/**
 * SJmoLdevDetailから採決も表示出来るカラムの手抜き
 * 
 */
public class SJctrCapacityColumnFromLdevDetail extends SJctrCapacityColumn {

	/**
	 * カラムで表示させる上記ldevDetailのデータ<br>
	 * キーはSJmoLdevDetailクラス。
	 */
	protected Map<Object,SJctrLdevDetailLUSEInfo> luseDataMap;

	/**
	 * @see SJctrCapacityColumn
	 */
	public SJctrCapacityColumnFromLdevDetail(String key) {
		super(key);

		// Starts as an immutable empty map so lookups work before any row is loaded; it is
		// replaced by a real HashMap when the first entry has to be stored.
		this.luseDataMap = Collections.emptyMap();
	}

	/**
	 * <p>
	 * ldev_index をkeyとして、luse_infoを探す
	 * </p>
	 * @param index :SJmoLdevDetail ldev_index情報を含む。
	 * @param modelData :SJmoGetLdevLuseInfo luse_info情報を含むLIST
	 * @return SJctrLdevDetailLUSEInfo 1件のリスト
	 */
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {

		SJctrLdevDetailLUSEInfo ldevDtlLuse = null;

		List<SJmoLdevDetail> ldevDetailList = (List<SJmoLdevDetail>) modelData.get(SJmoGetLdevDetail.class);
		List<SJmoLdevLuseInfo> ldevLuseList = (List<SJmoLdevLuseInfo>) modelData.get(SJmoGetLdevLuseInfo.class);
		// Combines the row's LDEV with the LUSE list into an aggregated record, whose total LBA
		// size is compared below.
		ldevDtlLuse = SJctrLdevUtility.getLdevDetailLUListSEInfo((SJmoLdevDetail) index, ldevDetailList, ldevLuseList);

		long ldevSize = ((SJmoLdevDetail) index).getLLDEVLBASize();
		// Only rows whose aggregated size differs from the plain LDEV size are cached, so
		// getNumber falls back to getLLDEVLBASize for every other row.
		if(ldevSize != ldevDtlLuse.getLTotalLBASize()) {
			if(luseDataMap.size() == 0) {
				// 初回のみ生成
				// HashMapは要素数の3/4で再作成されるので、4/3倍に個数を増やして、最初から再作成が無いようにする
				int initialCapacity = ((ldevLuseList.size() * 4) / 3) + 1;
				// With 30 LUSE entries the capacity is 30*4/3+1 = 41, sized from the LUSE list
				// rather than from the table's row count.
				luseDataMap = new HashMap<>(initialCapacity);
			}

			luseDataMap.put(index, ldevDtlLuse);
		}

		// LUSE情報を1件のリストで返す
		ArrayList<Object> list = new ArrayList<>();
		list.add(ldevDtlLuse);
		return list;
	}

	/**
	 * 取得対象のモデル種別
	 * @see SJctrColumn#getNeedModelKind()
	 */
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<>();
		list.add(SJmoGetLdevDetail.class);
		list.add(SJmoGetLdevLuseInfo.class);
		return list;
	}

	/**
	 * @see SJctrColumn#toDispString(List)
	 */
	public String toDispString(List<?> dataList) {

		String select = this.getUnitSelect();
		SJctrCapacityUtility.UNIT unit;
		// An empty selection falls back to GB if hasOpenVolume has already found an open volume,
		// otherwise to CYL; a non-empty selection must be the exact name of a UNIT constant.
		if (select.length() == 0) {
			if(hasOpenVolume) {
				unit = SJctrCapacityUtility.UNIT.GB;
			} else {
				unit = SJctrCapacityUtility.UNIT.CYL;
			}
		} else {
			unit = SJctrCapacityUtility.UNIT.valueOf(select);
		}



		SJctrLdevDetailLUSEInfo ldevDetail = (SJctrLdevDetailLUSEInfo) dataList.get(0);

		SJctrCapacityUtility util = getTable().getComUtility().getCapacityUtility();

		// Formats the aggregated total LBA size in the chosen unit, passing the emulation type,
		// then appends a space and the unit label.
		StringBuilder buf = new StringBuilder(util.toString(ldevDetail.getLTotalLBASize(), unit, ldevDetail.getIEmulationType()));
		buf.append(" ");
		buf.append(util.getUnitString(unit));

		return buf.toString();
	}

	/**
	 * @see SJctrColumn#getNumber(Map<String, Object>)
	 */
	protected long getNumber(Map<String,Object> dat) {

		SJmoLdevDetail ldevDetail = (SJmoLdevDetail)getPrimaryKeyObject(dat);

		// ldevデータから容量を取得
		long capacity = ldevDetail.getLLDEVLBASize();

		// luseデータがあるなら集計した値を優先表示
		SJctrLdevDetailLUSEInfo luseData = luseDataMap.get(ldevDetail);
		if (luseData != null ) {
			capacity = luseData.getLTotalLBASize();
		}

		return capacity;
	}

	/**
	 * MF Volume登録済みフラグをセットしつつ、flagの値を返却
	 * @param basicData (SJmoGetLdevDetail) 単位選択初期化の基準となるVolume属性あり
	 * @return boolean Mainframeが存在した場合true
	 */
	public boolean hasMainframeVolume(Map<Class<?>, List<?>> basicData) {
		List<SJmoLdevDetail> list = (List<SJmoLdevDetail>) basicData.get(SJmoGetLdevDetail.class);
		for(SJmoLdevDetail ldevDetail : list) {
			// The flag is ORed rather than assigned, so once any call finds a mainframe volume it
			// stays true; the loop stops at the first hit.
			this.hasMainframeVolume |= SJctrLdevUtility.isMFVolume(ldevDetail);
			if(this.hasMainframeVolume) {
				break;
			}
		}
		return this.hasMainframeVolume;
	}

	/**
	 * Open Volume登録済みフラグをセットしつつ、flagの値を返却
	 * @param basicData (SJmoGetLdevDetail) 単位選択初期化の基準となるVolume属性あり
	 * @return boolean Open Volumeが存在した場合true
	 */
	public boolean hasOpenVolume(Map<Class<?>, List<?>> basicData) {
		List<SJmoLdevDetail> list = (List<SJmoLdevDetail>) basicData.get(SJmoGetLdevDetail.class);
		for(SJmoLdevDetail ldevDetail : list) {
			// As with the mainframe check, this flag only moves from false to true, and the scan
			// ends at the first open volume.
			this.hasOpenVolume |= SJctrLdevUtility.isOpenVolume(ldevDetail);
			if(this.hasOpenVolume) {
				break;
			}
		}
		return this.hasOpenVolume;
	}

	protected long getCylinderNumber(Map<String,Object> dat) {

		// Converts the same block count that getNumber returns into cylinders for the row's
		// emulation type, so subclasses that override getNumber or getEmulationType change this
		// result as well.
		int emuType = getEmulationType(dat);
		long block = getNumber(dat);
		SJctrCapacityUtility capaUtil = getTable().getComUtility().getCapacityUtility();
		long cylinder = capaUtil.toCylValue(block, emuType);
		return cylinder;

	}

	protected int getEmulationType(Map<String,Object> dat) {
		SJmoLdevDetail ldevDetail = (SJmoLdevDetail)getPrimaryKeyObject(dat);

		int emuType = ldevDetail.getIEmulationType();

		return emuType;
	}

}
