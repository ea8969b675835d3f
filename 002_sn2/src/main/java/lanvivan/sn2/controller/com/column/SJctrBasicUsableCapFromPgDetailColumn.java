/*
 * Shows a parity group's basic usable capacity as a table column, with a display unit and a
 * numeric sort value. toDispString and getNumber both read the row's SJctrPGDetail and report
 * capacity only when its virtualization-support flag is true; otherwise they give "-" and 0.
 * getCylinderNumber passes getNumber's block count to the capacity utility together with the
 * group's base emulation type. hasMainframeVolume and hasOpenVolume scan the SJmoPgDetail list in
 * basic data and latch inherited flags. The open-volume flag also picks the default unit in
 * toDispString, so hasOpenVolume must run first for the GB default to apply.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComCVSUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrGuidIdDefinition;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetVdevDetail;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;

/** 基本使用可能容量のカラム */
public class SJctrBasicUsableCapFromPgDetailColumn extends SJctrCapacityColumn implements SJctrGuidIdDefinition {

	/**
	 * コンストラクタ
	 * 
	 * @param key キー
	 */
	public SJctrBasicUsableCapFromPgDetailColumn(String key) {
		super(key);
	}

	/**
	 * このカラムを使用するガイダンスに含まれるモデルのクラスリストを返却します
	 * 
	 * @return <code>SJmoGetKind_IF</code>のListオブジェクト
	 */
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetVdevDetail.class);
		return list;
	}

	/**
	 * 対応するガイダンス・情報をガイダンスから取得して、内部に設定します
	 * 
	 * @param util SJctrComUtility ガイダンスユーティリティー
	 */
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		this.setLabel(util.getGuidance("PHYSICAL_CAPA"));
	}

	/**
	 * 該当主キーオブジェクトに対応する表示文字列を返却します
	 * <p>
	 * データがない場合、または仮想化非サポートの場合は"-"を返却します
	 * 
	 * @param dataList モデルオブジェクトのList
	 * @return 表示文字列
	 */
	public String toDispString(List<?> dataList) {
		//返却用
		String ret = "-";
		//データが1件以上ある
		if (0 < dataList.size()) {

			// Only the first element is read, and it must be an SJctrPGDetail, or the cast throws
			// ClassCastException; an empty list skips this block and leaves "-".
			SJctrPGDetail pgDetail = (SJctrPGDetail) dataList.get(0);
			//仮想化サポートの場合のみ容量を表示
			if (pgDetail.getBVirtSupport()) {
				//単位指定取得(未指定時は初期設定)
				String select = getUnitSelect();
				SJctrCapacityUtility.UNIT unit;
				// An empty unit selection falls back to GB when the inherited hasOpenVolume flag
				// is set and to CYL otherwise. A non-empty selection must match a UNIT constant
				// name exactly, because valueOf throws IllegalArgumentException for any other
				// text.
				if(select.length()==0) {
					if(hasOpenVolume) unit=SJctrCapacityUtility.UNIT.GB;
					else               unit=SJctrCapacityUtility.UNIT.CYL;
				}
				else                   unit=SJctrCapacityUtility.UNIT.valueOf(select);

				//容量ユーティリティを取得
				SJctrCapacityUtility util = this.getTable().getComUtility().getCapacityUtility();
				//文字作成
				StringBuilder buf = new StringBuilder(util.toString(pgDetail.getScBasicUsableCapacity(),
						unit, pgDetail.getBaseEmulationType()));
				// The result is the converted value, one space, then the unit label; for example,
				// "12.00" with the label "GB" gives "12.00 GB".
				buf.append(" ");
				buf.append(util.getUnitString(unit));
				//設定
				ret = buf.toString();
			}

		}

		return ret;

	}


	/**
	 * {@inheritDoc}
	 * <p>
	 * PGの代表エミュレーションタイプでブロック数をシリンダ数に変換します
	 */
	protected long getCylinderNumber(Map<String, Object> dat){

		// The emulation type and the block count come from the same primary key object, so the
		// conversion uses this group's base emulation type. The block count is the value getNumber
		// returns, which is 0 for groups without virtualization support.
		SJctrPGDetail pg = (SJctrPGDetail) getPrimaryKeyObject(dat);

		// 代表エミュレーションタイプで変換する
		int emuType = pg.getBaseEmulationType();


		//------------------------------------------------------
		//引数指定のモデルが所有する容量の取得
		//------------------------------------------------------
		
		// 容量(ブロック数)を取得
		long block = getNumber(dat);

		//------------------------------------------------------
		//ブロック数をシリンダ数に変換して返却
		//------------------------------------------------------
		//容量ユーティリティを取得
		SJctrCapacityUtility capaUtil = this.getTable().getComUtility().getCapacityUtility();
		// 得られたblockをシリンダに変換して返却
		long cylinder = capaUtil.toCylValue(block, emuType);
		
		return cylinder;
	}
	/**
	 * 該当主キーオブジェクトから数値を返却します.
	 * 仮想化非サポートの場合は0を返却します
	 * ソート順に影響します
	 * 
	 * @param dat 主キークラスをキーとするモデルデータ
	 * @return 数値
	 */
	protected long getNumber(Map<String, Object> dat) {
		// Zero is both the default and the sort value for groups without virtualization support,
		// so they sort together with groups whose capacity really is zero.
		long rtn = 0;

		//主キーのモデルを取得
		SJctrPGDetail pg = (SJctrPGDetail) getPrimaryKeyObject(dat);

		//仮想化サポートの場合のみ容量を取得
		if(pg.getBVirtSupport()){
			rtn = pg.getScBasicUsableCapacity();
		}

		return rtn;
	}

	/**
	 * メインフレーム用Volume(MFV)を含んでいるかを返却
	 * カラムタイプがUIに適切か否かを判別するために利用
	 * 
	 * @return True: メインフレーム用Volume(MFV)を含む
	 */
	public boolean hasMainframeVolume(Map<Class<?>, List<?>> basicData) {

		// basicData must hold a list under SJmoGetPgDetail.class. Each entry's base emulation type
		// is turned into a name, and the CVS utility then judges whether that name is a mainframe
		// type.
		List<SJmoPgDetail> list = (List<SJmoPgDetail>) basicData.get(SJmoGetPgDetail.class);

		SJctrComCVSUtility uty = this.getTable().getComUtility().getCVSUtility();

		for(SJmoPgDetail PGDetail : list) {
			String strEmu = uty.getEmulationTypeName(PGDetail.getBaseEmulationType());
			// The flag is or-ed and never cleared here. Once any call finds a mainframe type,
			// later calls return true whatever the list holds, including an empty list.
			hasMainframeVolume |= uty.isMainframe(strEmu);
			if(hasMainframeVolume) break;
		}

		return hasMainframeVolume;
	}

	/**
	 * オープン系Volume(OPNV)を含んでいるかを返却
	 * カラムタイプがUIに適切か否かを判別するために利用
	 * 
	 * @return True: オープン系Volume(OPNV)を含む
	 */
	public boolean hasOpenVolume(Map<Class<?>, List<?>> basicData) {

		List<SJmoPgDetail> list = (List<SJmoPgDetail>) basicData.get(SJmoGetPgDetail.class);

		SJctrComCVSUtility uty = this.getTable().getComUtility().getCVSUtility();

		for(SJmoPgDetail PGDetail : list) {
			String strEmu = uty.getEmulationTypeName(PGDetail.getBaseEmulationType());
			// Like the mainframe check, this latches true and is not reset. Once set, it also
			// switches toDispString's default unit from CYL to GB.
			hasOpenVolume |= uty.isOpen(strEmu);
			if(hasOpenVolume) break;
		}

		return hasOpenVolume;
	}

}
