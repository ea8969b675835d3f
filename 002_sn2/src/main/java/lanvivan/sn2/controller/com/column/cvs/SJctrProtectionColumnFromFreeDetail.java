/*
 * Protection level column for rows whose data is an SJctrFreeDetail. It pulls that entry's
 * SJmoPgDetail and passes it to the LDEV utility, which returns the display text. In HM mode the
 * column is marked unsupported at construction, exactly as in the parity-group variant.
 */
package lanvivan.sn2.controller.com.column.cvs;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrFreeDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;

/**
 * 保護レベルカラムクラス。<br />
 * <BR>
 * @see SJctrColumn
 * @see lanvivan.sn2.controller.com.SJctrComUtility
 * HMは対象外
 * */
public class SJctrProtectionColumnFromFreeDetail extends SJctrColumn {

	@Override
	public int getFilterType() {
		return 3;
	}

	/**
	 * 保護レベルカラムクラスを構築する<br />
	 * @param key guidance キー
	 */
	public SJctrProtectionColumnFromFreeDetail(String key) {
		super(key);
		// Support is switched off only here, once per instance, based on isHM() at the time the
		// column is constructed.
		if (SJctrDataController.isHM()){
			setSupportColumn(false);
		}

	}
	/**
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#initGuidance(lanvivan.sn2.controller.com.SJctrComUtility)
	 */
	public void initGuidance(SJctrComUtility util){
		super.initGuidance(util);
		setLabel(util.getGuidance("COMMON","PROTECTION"));
	}
	/**
	 * 本カラムに必要なモデルクラスを返す
	 * @return モデルクラスのリスト
	 */
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetLdevDetail.class);
		return list;
	}

	@Override
	public int getSortType() {
		return 0;
	}

	/**
	 * 要求されたデータから表示用文字列を作成
	 */
	public String toDispString(List<?> dataList) {
		SJctrFreeDetail FreeDetail = (SJctrFreeDetail)dataList.get(0);
		// The first data element must be an SJctrFreeDetail. Its parity group detail, not the free
		// entry itself, decides the protection level shown.
		SJmoPgDetail pgDetail= FreeDetail.getPGDetail();
		String rtn = getTable().getComUtility().getLdevUtility().getProtectionLevel(pgDetail);
		return rtn;

	}

}
