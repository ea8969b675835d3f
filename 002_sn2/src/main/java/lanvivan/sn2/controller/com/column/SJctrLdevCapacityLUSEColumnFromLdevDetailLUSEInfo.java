/*
 * Capacity column for LUSE info rows. It shows each row's total LBA size, converted to a unit. It
 * uses the raw size as its number and converts that size to cylinders. With no unit selected, the
 * unit is GB when the hasOpenVolume flag is set and cylinders otherwise. The two overrides that
 * scan the LUSE info list in basic data only OR into the inherited flags, so once a flag is true
 * these methods never clear it.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrLdevDetailLUSEInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrLdevCapacityLUSEColumnFromLdevDetailLUSEInfo extends SJctrCapacityColumn {

	public SJctrLdevCapacityLUSEColumnFromLdevDetailLUSEInfo(String key) {
		super(key);
	}

	
	@Override
	public String toDispString(List<?> dataList) {
		
		String select = getUnitSelect();
		SJctrCapacityUtility.UNIT unit =null;
		// An empty selection means no explicit unit. For example, with an open volume present the
		// size shows in GB, and with none it shows in cylinders. A non-empty selection must be an
		// enum constant name for valueOf.
		if (select.length()==0) {
			if ( hasOpenVolume ) {
				unit = SJctrCapacityUtility.UNIT.GB;
			} else {
				unit = SJctrCapacityUtility.UNIT.CYL;
			}
		} else {
			unit = SJctrCapacityUtility.UNIT.valueOf(select);
		}
		SJctrLdevDetailLUSEInfo ldevDetailLuse = (SJctrLdevDetailLUSEInfo) dataList.get(0);
		final SJctrCapacityUtility util = getTable().getComUtility().getCapacityUtility();
		// The total LBA size is converted together with the row's emulation type, then followed by
		// a space and the unit's text.
		StringBuilder buf = new StringBuilder(util.toString(ldevDetailLuse.getLTotalLBASize(), unit, ldevDetailLuse.getIEmulationType()));
		buf.append(" ");
		buf.append(util.getUnitString(unit));
		return buf.toString();
	}
	


	@Override
	protected long getNumber(Map<String, Object> dat) {
		// The raw total LBA size is the column's number, and getCylinderNumber converts that
		// value.
		SJctrLdevDetailLUSEInfo ldevDetailLuse = (SJctrLdevDetailLUSEInfo)getPrimaryKeyObject(dat);
		return ldevDetailLuse.getLTotalLBASize();

	
	}
	
	
	
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// No model kinds are requested, because the row's LUSE info object carries everything this
		// column reads.
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}


	
	/**
	 * 基本データのSJctrLdevDetailLUSEInfoにmainframeVolumeがあるか判定します。
	 * 
	 * @param basicData 基本データ
	 */
	@Override
	public boolean hasMainframeVolume(Map<Class<?>, List<?>> basicData) {
		@SuppressWarnings("unchecked")
		List<SJctrLdevDetailLUSEInfo> list = (List<SJctrLdevDetailLUSEInfo>)basicData.get(SJctrLdevDetailLUSEInfo.class);
		// Without a LUSE list in basic data, the current flag is returned unchanged.
		if (list == null) return hasMainframeVolume;
		// Each LUSE info is checked as an LDEV detail, and the scan stops at the first mainframe
		// volume.
		for ( SJmoLdevDetail t : list) {
			hasMainframeVolume |= SJctrLdevUtility.isMFVolume(t);
			if ( hasMainframeVolume ) break;
		}
		return hasMainframeVolume;
	}

	
	@Override
	public boolean hasOpenVolume(Map<Class<?>, List<?>> basicData) {
		@SuppressWarnings("unchecked")
		List<SJctrLdevDetailLUSEInfo> list = (List<SJctrLdevDetailLUSEInfo>)basicData.get(SJctrLdevDetailLUSEInfo.class);
		if ( list == null)
				return hasOpenVolume;
		for ( SJmoLdevDetail t : list) {
			hasOpenVolume |= SJctrLdevUtility.isOpenVolume(t);
			if ( hasOpenVolume )
				break;
		}
		return hasOpenVolume;
	}
	
	/**
	 * レコードに対するCylinder数を <code>long</code> で返します。<br>
	 * <b>このメソッドの実装でCylinder換算処理を行ってください。</b><br>
	 * <br>
	 * 		<code>
	 * 		long sector = capaUtil.toCylValue(getNumber(rowData), getEmulationType(rowData));
	 * 		</code><br>
	 * 
	 * @param dat テーブルレコード情報
	 * @return このカラムデータのCyl数
	 */
	@Override
	protected long getCylinderNumber(Map<String, Object> dat) {
		// The block count and the emulation type both come from the row's LUSE info. The capacity
		// utility then turns the blocks into cylinders.
		int emuType = getEmulationType(dat);
		long block = getNumber(dat);
		SJctrCapacityUtility capaUtil = getTable().getComUtility().getCapacityUtility();
		long cylinder = capaUtil.toCylValue(block, emuType);
		return cylinder;
	}

	protected int getEmulationType(Map<String, Object> dat) {
		// The primary key object is read as an LDEV detail, the same way the LUSE info list is
		// iterated above.
		SJmoLdevDetail ldevDetail = (SJmoLdevDetail) getPrimaryKeyObject(dat);
		int emuType  = ldevDetail.getIEmulationType();
		return emuType;
	}
}
