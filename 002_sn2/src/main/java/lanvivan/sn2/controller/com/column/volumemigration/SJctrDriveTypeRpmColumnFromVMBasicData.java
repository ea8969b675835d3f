/*
 * Abstract drive type and RPM column for volume migration rows. getNeedModelData builds a
 * four-position list: the SJmoLdevDetail found for the subclass's key, or null, followed by the
 * whole parity group, pool and HDP relation lists from the basic data map. toDispString reads
 * those positions back and hands them to the CVS utility, so both methods must keep the same
 * order.
 */
package lanvivan.sn2.controller.com.column.volumemigration;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrDriveTypeRpmColumnFromLdevDetaill;
import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVMBasicData;
import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVolumeMigrationMacro;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;

/**
 * ボリューム移動のソース、ターゲット Driver Type情報列
 */
public abstract class SJctrDriveTypeRpmColumnFromVMBasicData extends SJctrDriveTypeRpmColumnFromLdevDetaill
{

	/**
	 * コンストラクタ。
	 */
	public SJctrDriveTypeRpmColumnFromVMBasicData(String commitFunc) {
		super(commitFunc);
	}

	@Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
	{
		// The returned list is a fixed-size view of the macro array, so callers cannot add or
		// remove kinds.
		List<Class<? extends SJmoGetKind_IF>> list = Arrays.asList(SJctrVolumeMigrationMacro.driveTypeRpmColGetArray);

		return list ;
	}

	@Override
	public String toDispString(List<?> dataList) {
		Object[] dataArray = new Object[dataList.size()];
		dataList.toArray(dataArray);
		
		// Position 0 may be null when no LDEV detail matched the key.
		SJmoLdevDetail ldevDtl = (SJmoLdevDetail)dataArray[0];
		List<SJmoPgDetail> pgDtlList = (List<SJmoPgDetail>)dataArray[1];
		List<SJmoPoolDetail> poolDtlList = (List<SJmoPoolDetail>)dataArray[2];
		List<SJmoHDPRelation> hdpVolList = (List<SJmoHDPRelation>)dataArray[3];
		return getTable().getComUtility().getCVSUtility().toLDEVDriveTypeRPMDisplay(ldevDtl, pgDtlList, poolDtlList, hdpVolList);
	}

	@Override
	public int getFilterType()
	{
		return 3;
	}

    @Override
    public List<?> getNeedModelData(Object objData , Map<Class<?>, List<?>> basicData)
    {
    	// The array must have at least four entries, since positions 0 to 3 are filled below.
    	Object[] modelDataList = new Object[SJctrVolumeMigrationMacro.driveTypeRpmColGetArray.length];
	    SJmoLdevIndex ldIdx = getKeyData((SJctrVMBasicData)objData);
    	List<? extends SJmoLdevDetail> ldevDtlList = (List<? extends SJmoLdevDetail>)basicData.get(KEY_CLASS_GETLDEVDETAIL);
    	List<? extends SJmoPgDetail> pgDtlList = (List<? extends SJmoPgDetail>)basicData.get(KEY_CLASS_GETPGDETAIL);
    	List<? extends SJmoPoolDetail> poolDtlList = (List<? extends SJmoPoolDetail>)basicData.get(KEY_CLASS_GETPOOLDETAIL);
		List<? extends SJmoHDPRelation> hdpVolList = (List<? extends SJmoHDPRelation>)basicData.get(KEY_CLASS_GETHDPRELATION);

    	// Needs the LDEV detail list sorted consistently with SJmoLdevIndex; a negative index
    	// leaves the key detail null.
    	int iIndex = Collections.binarySearch(ldevDtlList, ldIdx);
    	SJmoLdevDetail keyLdevDtl = null;
    	if(iIndex >= 0){
    		keyLdevDtl = ldevDtlList.get(iIndex);
    	}
    	modelDataList[0] = keyLdevDtl;
		modelDataList[1] = pgDtlList;
		modelDataList[2] = poolDtlList;
		modelDataList[3] = hdpVolList;
		return Arrays.asList(modelDataList);
	}

    /**
     * Takes Object, unlike the sibling columns; getNeedModelData passes the row already cast to
     * SJctrVMBasicData.
     */
    protected abstract SJmoLdevIndex getKeyData(Object objData);
}
