/*
 * Supplies the model data for the drive type and RPM column of LDEV rows in migration.
 * getNeedModelData packs the row's LDEV detail and the whole parity group, pool and HDP relation
 * lists into fixed slots for the parent class to read.
 */
package lanvivan.sn2.controller.com.column.volumemigration;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVolumeMigrationMacro;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;

public class SJctrVMDriveTypeRpmColumnFromLdevDetaill
	extends SJctrDriveTypeRpmColumnFromVMBasicData {

	public SJctrVMDriveTypeRpmColumnFromLdevDetaill(String key) {
		super(key);
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {
		// The array length comes from the macro's column array; slots past index 3, if any, stay
		// null.
		Object[] modelDataList = new Object[SJctrVolumeMigrationMacro.driveTypeRpmColGetArray.length];


		List<? extends SJmoLdevDetail> ldevDtlList =
				(List<? extends SJmoLdevDetail>)
				basicData.get(KEY_CLASS_GETLDEVDETAIL);

		List<? extends SJmoPgDetail> pgDtlList =
				(List<? extends SJmoPgDetail>)
				basicData.get(KEY_CLASS_GETPGDETAIL);
		List<? extends SJmoPoolDetail> poolDtlList =
				(List<? extends SJmoPoolDetail>)
				basicData.get(KEY_CLASS_GETPOOLDETAIL);

		List<? extends SJmoHDPRelation> hdpVolList =
				(List<? extends SJmoHDPRelation>)
				basicData.get(KEY_CLASS_GETHDPRELATION);
		SJmoLdevDetail keyLdevDtl = (SJmoLdevDetail) index;
		modelDataList[0] = keyLdevDtl;
		modelDataList[1] = pgDtlList;
		modelDataList[2] = poolDtlList;
		modelDataList[3] = hdpVolList;

		// Arrays.asList returns a fixed-size view, so callers cannot add or remove entries.
		return Arrays.asList(modelDataList);
	}


	@Override
	protected SJmoLdevIndex getKeyData(Object keyObj) {
		// No key data is ever returned for this column.
		return null;
	}
}
