/*
 * Fills the summary data object shown first in the LDEV properties dialog. initData reads the LDEV
 * data from SJctrLdevPropertiesDC, stores four utility objects in fields, and writes the ID, name,
 * emulation, capacity and virtual storage values. makeModelDirect queues one request for all RSGs.
 * makeDataObject reads the result stored under the same kind class, finds the RSG the LDEV belongs
 * to, and writes it as "name(id)" or "?". The capacity and drive-type helpers use fields set in
 * initData, so initData must run before them.
 */
package lanvivan.sn2.controller.topwindow.comdialog.ldevproperties;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidIdDefinition;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.topwindow.arraygroup.com.SJctrArrayGroupUtility;
import lanvivan.sn2.controller.topwindow.comdialog.ldevproperties.data.SJctrLdevPropertiesData;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;

/**
 * デバイスプロパティを最初に表示するサマリーのモデルクラスです。
 */
public class SJctrLdevPropertiesSummaryModel
extends SJctrSimpleDataModel
implements SJctrLdevPropertiesDef, SJctrGuidIdDefinition  {

	/**
	 * Formats the RSG column; for example, name "RSG1" with ID 3 gives "RSG1(3)".
	 */
	private static final String RSG_COL_FORMAT   = "%s(%d)";

	/**
	 * The four utilities are null until initData assigns them.
	 */
	private SJctrComUtility comUtil;
	private SJctrLdevUtility ldevUtil;
	private SJctrCapacityUtility capUtil;
	private SJctrRsgUtility rsgUtil;

	/**
	 * データを初期化します。
	 */
	public void initData() {

		SJctrLdevPropertiesDC dc = (SJctrLdevPropertiesDC)getDataController();
		SJctrLdevPropertiesData data = dc.getPropertiesData();
		SJctrDataObject sumData  = getManageData();

		//［基本情報]
		comUtil = getComUtility();
		ldevUtil = comUtil.getLdevUtility();
		capUtil = comUtil.getCapacityUtility();
		rsgUtil = comUtil.getRsgUtility();

		sumData.setData("COM_LDEV_ID", ldevUtil.toLdevDisplay(data)  );
		// A missing nickname record is shown as "-".
		sumData.setData("COM_LDEV_NAME", data.getLdevNicknameInfo()==null ? "-":data.getLdevNicknameInfo().getStrNickname() );
		sumData.setData("COM_EMU", ldevUtil.toEmuDisplay(data) );
		sumData.setData("COM_CAP", toTotalCapacityDisplay(data) );

		// The virtual storage fields are formatted by rsgUtil from the HUVM LDEV and DKC values;
		// the LDEV ID and device name formatters also take ldevUtil.
		sumData.setData("COM_HUVM_MODE", rsgUtil.toDispStringVssHUVMMode(data.getVHuvmLdev()));
		sumData.setData("COM_VSS_MDL_SN", rsgUtil.toDispStringVssModelSerialNo(data.getVHuvmDkc()));
		sumData.setData("COM_VSS_LDEVID", rsgUtil.toDispStringVssLdevID(data.getVHuvmLdev(), ldevUtil));
		sumData.setData("COM_VSS_DEVNAME", rsgUtil.toDispStringVssDeviceName(data.getVHuvmLdev(),ldevUtil));
		sumData.setData("COM_VSS_SSID", rsgUtil.toDispStringVssSsid(data.getVHuvmLdev()));
	}

	@Override
	protected void makeModelDirect() {
		// RSG一覧取得コマンド
		SJmoGetKind_IF kind = new SJmoGetRSGgetAllRsgs();
		// The request is built with a null range and an empty filter list.
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();

		SJmoGetDirect direct = new SJmoGetDirect(kind , range , filterList);

		directList.add(new SJctrGetDirectWrapper(direct));
	}

	@Override
	public void makeDataObject() {

		SJctrLdevPropertiesDC dc = (SJctrLdevPropertiesDC)getDataController();
		SJctrLdevPropertiesData data = dc.getPropertiesData();
		SJctrDataObject sumData  = getManageData();

		// Only the first element of the returned list is used, and the list of RSGs comes from
		// that element.
		List<SJmoRSGgetAllRsgs> allRsgsList = (List<SJmoRSGgetAllRsgs>) super.getBasicDataList( SJmoGetRSGgetAllRsgs.class );
		SJmoRSGgetRsg rsg = null;
		// If the list is empty, rsg stays null and the summary shows "?".
		if( allRsgsList.size() > 0 ) {
			List<SJmoRSGgetRsg> rsgList = (allRsgsList.get(0)).getRsgs();

			// 自身がどのRSGに所属するかを取得する
			rsg = SJctrArrayGroupUtility.getBelongToRsg(data, rsgList);
		}

		//［基本情報]
		if( rsg == null ) {
			// "?" is also shown when getBelongToRsg finds no matching RSG.
			sumData.setData( "COM_RSG_NAME", "?" );
		}else{
			sumData.setData(
					"COM_RSG_NAME",
					String.format( RSG_COL_FORMAT, rsg.getRsgInfo().getRsgName(), rsg.getRsgInfo().getRsgId() )
					);
		}

	}

	/**
	 * 合計容量表示文字列を生成します。
	 * @param ldev LDEV。
	 * @return 合計容量表示文字列
	 */
	private String toTotalCapacityDisplay(SJctrLdevPropertiesData ldev ) {
		String ret = "";
		// A LUSE count of zero shows "-"; any other count formats the total LBA size.
		if ( ldev.getSLUSEEmlCount()==0 ) {
			ret = "-";
		}
		else {
			ret = toCapacityDisplay(ldev, ldev.getTotalLbaSize() );
		}

		return ret;
	}

	/**
	 * 1LDEV希望単位容量表示文字列に編集します。
	 * @param ldev LDEV
	 * @param capacity 希望単位を指定。
	 * @return 容量表示文字列
	 */
	private String toCapacityDisplay(SJctrLdevPropertiesData ldev, long capacity ) {
		String ret = "";

		// Open volumes use capUtil's own unit choice; other volumes are converted to cylinders for
		// their emulation type, and the cylinder unit string is appended.
		if ( ldev.getbOpenVolume() ) {
			ret = capUtil.toUnitString( capacity );
		}
		else {
			ret = capUtil.toString(capacity, SJctrCapacityUtility.UNIT.CYL, ldev.getIEmulationType()) + capUtil.getUnitString(SJctrCapacityUtility.UNIT.CYL);
		}
		return ret;
	}

	/**
	 * PG情報からドライブ種別(RPM）を表す文字列を取得します。
	 * @param data LDEVプロパティデータ
	 * @return ドライブ種別(RPM)の文字列。PG情報が無い場合は"?"
	 */
	public String toPgDriveTypeRPM(SJctrLdevPropertiesData data) {
		// Returns "?" when there is no PG detail; otherwise the detail is wrapped in a new
		// SJctrPGDetail and formatted with comUtil, which must already have been set by initData.
		if(data.getPgDetail() == null) return "?";
		SJctrPGDetail pgDetail = new SJctrPGDetail();
		pgDetail.setPGDetail(data.getPgDetail());

		return pgDetail.getStrDriveTypeRPM(comUtil);
	}
}
