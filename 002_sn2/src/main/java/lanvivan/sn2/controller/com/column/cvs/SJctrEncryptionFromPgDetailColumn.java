/*
 * Column that shows a parity group's encryption state. getNeedModelData wraps the group's detail
 * and the whole encryption info list in an SJctrPGDetail. toDispString classifies the group by the
 * folder name from SJctrArrayGroupUtility.createFolderName. Internal groups show "Enabled" or
 * "Disabled" guidance text, external groups show "-", and any other kind shows an empty string.
 */
package lanvivan.sn2.controller.com.column.cvs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.topwindow.arraygroup.com.SJctrArrayGroupUtility;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgEncryptionInfo;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgEncryptionInfo;

public class SJctrEncryptionFromPgDetailColumn extends SJctrColumn {

	public SJctrEncryptionFromPgDetailColumn(final String key) {
		super(key);

		// Marks the column supported on every platform, unlike SJctrEmulationType, which turns
		// support off when isHM() is true.
		setSupportColumn(true);
	}

	@Override
	public void initGuidance(final SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("ENCRYPTION"));
	}

	@Override
	public List<?> getNeedModelData(final Object index, final Map<Class<?>, List<?>> modelData) {
		ArrayList<Object> list
			= new ArrayList<Object>();
		// The whole encryption info list is passed; matching it to this group is left to
		// SJctrPGDetail.
		List<SJmoPgEncryptionInfo> EncList = (List<SJmoPgEncryptionInfo>)modelData.get(SJmoGetPgEncryptionInfo.class);

		//PGDetail用のデータ作成
		SJctrPGDetail pgDetail = new SJctrPGDetail();
		pgDetail.setPGDetail((SJmoPgDetail) index);
		pgDetail.setEncriptionList(EncList);

		list.add(pgDetail);
		return list;
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list
			= new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetPgDetail.class);
		list.add(SJmoGetPgEncryptionInfo.class);
		return list;
	}

	@Override
	public int getSortType() {
		return 0;
	}

	@Override
	public int getFilterType() {
		return 3;
	}

	@Override
	public String toDispString(final List<?> dataList) {
		// getNeedModelData always adds exactly one SJctrPGDetail, so the first element is the only
		// one.
		SJctrPGDetail pgDetail = (SJctrPGDetail) dataList.get(0);
		String rtn = "";

		String strKind = SJctrArrayGroupUtility.createFolderName(pgDetail.getFB4());

		if(strKind == "INTERNAL") {
			// Encryption values other than 0 or 1 leave the empty string.
			if (pgDetail.getEncriptionData() == 0){
				rtn = this.getTable().getComUtility().getGuidance("DISABLED");
			}else if(pgDetail.getEncriptionData() == 1){
				rtn = this.getTable().getComUtility().getGuidance("ENABLED");
			}
		}
		else if(strKind == "EXTERNAL") {
			rtn = "-";
		}

		return rtn;
	}
}
