/*
 * Provides the Drive Type/RPM column of the LDEV information table. It requests both LDEV and PDEV
 * detail data and shows the drive-type/RPM string held by the row's SJctrLDEVDetail. It sorts with
 * type 0.
 */
package lanvivan.sn2.controller.wizard.cvs.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPdevDetail;

/**
 * LDEV情報テーブルの"Drive Type/RPM"カラム
 *
 */
public class SJctrDriveTypeRpmColumnFromLdevDetaill
extends SJctrColumn implements SJctrCVSMacro {
	
	/**
	 * コンストラクタ
	 *
	 * @param key プライマリキー
	 */
	public SJctrDriveTypeRpmColumnFromLdevDetaill(String key) {
		super(key);
	}
	
	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn# initGuidance(lanvivan.sn2.controller.com.SJctrComUtility)
	 */
	public void initGuidance(SJctrComUtility com) {
		setLabel( com.getGuidance("CVS", "DRVTYPERPM") );
		
		super.initGuidance( com );
	}
	
	/* (non Javadoc)
	 * @see lanvivan.sn2.controller.com.SJctrAbstractColumn#getNeedModelKind()
	 */
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetLdevDetail.class);
		// PDEV detail is requested alongside the LDEV detail, which the row's SJctrLDEVDetail
		// draws on for its drive-type/RPM text.
		list.add(SJmoGetPdevDetail.class);
		return list;
	}
	
	// ソート
	public int getSortType() {
		return 0;
	}
	
	/**
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#toDispString(java.util.List)
	 */
	public String toDispString(List<?> dataList){
		// Reads only the first element without a size check, so an empty list throws
		// IndexOutOfBoundsException.
		SJctrLDEVDetail data = (SJctrLDEVDetail)dataList.get(0);
		
		return data.getstrDriveTypeRPM(); 
	}
}
