/*
 * Shows a PG's total capacity, taken from its total LBA, in the selected unit or a default one.
 * The raw total LBA is the number value, and getCylinderNumber turns it into cylinders using the
 * PG's base emulation type. hasMainframeVolume and hasOpenVolume scan the PG details stored under
 * SJmoGetPgDetail.class and OR their result into inherited flags. toDispString reads the
 * open-volume flag to pick its default unit, so the label and the unit depend on those scans
 * having run first.
 */
package lanvivan.sn2.controller.topwindow.arraygroup.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComCVSUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;

/**
 * ＜概要＞
 * TotalCapacity列を管理するクラス
 * 
 * ＜設計＞
 *
 * <pre>
 * 主な責務
 * ・TotalCapacity列のテキスト表示を返す。
 * </pre>
 * 
 */

public class SJctrPgTotalCapacityColumnPgDetail extends SJctrCapacityColumn{
	/**
	 * コンストラクタ
	 * 
	 * ＜概要＞
	 * クラスを生成し、引数のsortNameをキーとする。
	 * 
	 * @param sortName	ソートキー
	 */
	public SJctrPgTotalCapacityColumnPgDetail(String sortName)
	{
		super(sortName);
	}
	
	/*
	 * (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrCapacityColumn#initGuidance(lanvivan.sn2.controller.com.SJctrComUtility)
	 */
	@Override
	public void initGuidance(SJctrComUtility com) {
		// The label is set after the superclass step, so "TOTAL" is the label left in place even
		// if that step sets one.
		super.initGuidance(com);
		setLabel(com.getGuidance("TOTAL"));
	}

	/*
	 * (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelKind()
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();

		return list;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrCapacityColumn#toDispString(java.util.List)
	 */
	@Override
	public String toDispString(List<?> dataList) 
	{
		String select = getUnitSelect();
		SJctrCapacityUtility.UNIT unit;
		// An empty unit selection falls back to GB when an open volume was seen, and to CYL
		// otherwise.
		if (select.length() == 0) {
			if (hasOpenVolume) {
				unit=SJctrCapacityUtility.UNIT.GB;
			} else {
				unit=SJctrCapacityUtility.UNIT.CYL;
			}
		}
		else {
			// The selection must be the exact name of a UNIT constant; any other text makes
			// valueOf throw IllegalArgumentException.
			unit= SJctrCapacityUtility.UNIT.valueOf(select);
		}
		
		SJctrPGDetail pgDetail = (SJctrPGDetail) dataList.get(0);
		SJctrCapacityUtility util = getTable().getComUtility().getCapacityUtility();
		
		// The text is the converted total LBA, one space, then the unit string, e.g. "<value> GB"
		// when the selection is empty and an open volume exists.
		StringBuilder buf = new StringBuilder(util.toString(pgDetail.getAllTotalLBA(), unit, pgDetail.getBaseEmulationType()));
		buf.append(" ");
		buf.append(util.getUnitString(unit));

		String strTotal = buf.toString();
		return strTotal;
	}


	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrCapacityColumn#getCylinderNumber(java.util.Map)
	 */
	@Override
	protected long getCylinderNumber(Map<String, Object> dat) {
		// Cylinders are derived from the block count that getNumber returns, converted for this
		// PG's base emulation type.
		SJctrPGDetail pg = (SJctrPGDetail)getPrimaryKeyObject(dat);	//データ抽出

		int emuType = pg.getBaseEmulationType();
		long block = getNumber(dat);
		SJctrCapacityUtility capaUtil = getTable().getComUtility().getCapacityUtility();

		long cylinder = capaUtil.toCylValue(block,emuType);
		return cylinder;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNumber(java.util.Map)
	 */
	@Override
	protected long getNumber(Map<String, Object> dat) {
		
		SJctrPGDetail pg = (SJctrPGDetail)getPrimaryKeyObject(dat);
		// Returns the raw total LBA, not a converted value, so sorting is by block count whatever
		// unit is shown.
		return pg.getAllTotalLBA();
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrCapacityColumn#hasMainframeVolume(java.util.Map)
	 */
	@Override
	public boolean hasMainframeVolume(Map<Class<?>, List<?>> basicData) {
		// The map has to hold a list under SJmoGetPgDetail.class; the cast to SJmoPgDetail is not
		// checked at runtime until the elements are read in the loop.
		List<SJmoPgDetail> list = (List<SJmoPgDetail>) basicData.get(SJmoGetPgDetail.class);
		SJctrComCVSUtility uty = getTable().getComUtility().getCVSUtility();

		for (SJmoPgDetail PGDetail : list) {
			String strEmu = uty.getEmulationTypeName(PGDetail.getBaseEmulationType());
			// ORs into the inherited flag, so once true it stays true across calls, and the loop
			// stops at the first mainframe emulation type.
			hasMainframeVolume |= uty.isMainframe(strEmu);
			if (hasMainframeVolume) {
				break;
			}
		}

		return hasMainframeVolume;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrCapacityColumn#hasOpenVolume(java.util.Map)
	 */
	@Override
	public boolean hasOpenVolume(Map<Class<?>, List<?>> basicData) {

		List<SJmoPgDetail> list = (List<SJmoPgDetail>) basicData.get(SJmoGetPgDetail.class);
		SJctrComCVSUtility uty = getTable().getComUtility().getCVSUtility();

		for (SJmoPgDetail PGDetail : list) {
			String strEmu = uty.getEmulationTypeName(PGDetail.getBaseEmulationType());
			// Same accumulation as the mainframe check: the flag stays true once set and stops the
			// scan at the first open emulation type. toDispString reads this flag.
			hasOpenVolume |= uty.isOpen(strEmu);
			if (hasOpenVolume) {
				break;
			}
		}


		return hasOpenVolume;

	}
	
}
