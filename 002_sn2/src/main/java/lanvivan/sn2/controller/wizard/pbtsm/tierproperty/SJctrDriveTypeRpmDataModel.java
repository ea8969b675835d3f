package lanvivan.sn2.controller.wizard.pbtsm.tierproperty;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.pbtsm.com.SJctrPbTsmGuidance;
import lanvivan.sn2.controller.wizard.pbtsm.com.SJctrPbTsmUtility;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolTierInfo;

/**
 * Data model for the drive type and RPM of each tier.
 */
@SuppressWarnings("serial")
public class SJctrDriveTypeRpmDataModel extends SJctrSimpleDataModel {
	
	// DataModelKey
	private final static String	KEY_DRIVE_TYPE_RPM_TIER	= "COM_DRIVE_TYPE_RPM_TIER";

	/**
	 * Sets the drive type and RPM of each tier of the pool.
	 */
	@Override
	protected void makeDataObject(){
		// Default values
		String strSlash = SJctrPbTsmGuidance.getPbTsmGuidanceStr( getComUtility(),
				SJctrPbTsmGuidance.SLASH );
		String strIllegal = "?";
		// Placeholder in the same shape as real entries, e.g. "?" + slash + "?".
		String strInitialize = strIllegal + strSlash + strIllegal;
        SJctrPbTsmUtility.initializeTierData( this, KEY_DRIVE_TYPE_RPM_TIER, strInitialize );
		
		// Tier information of the pool
		SJmoPoolDetail poolDetail = SJctrPbTsmUtility.getPoolDetail( getDataController() );
		ArrayList<SJmoPoolTierInfo> alTierInfo = poolDetail.getAlTierInfo();
		
		// Runs before the unmounted-tier step so that unmounted tiers end up showing "-" + slash +
		// "-".
		makeDriveTypeRpm( alTierInfo );
		
		// Values shown for unmounted tiers
		String strUnmountedDriveTypeRpm = "-";
		String strUnmountedDriveTypeRpmTier = strUnmountedDriveTypeRpm + strSlash + strUnmountedDriveTypeRpm;
		SJctrPbTsmUtility.makeUnmountedTierData( this, KEY_DRIVE_TYPE_RPM_TIER, strUnmountedDriveTypeRpmTier );
	}
	
	
	/**
	 * Sets the display string of the drive type and RPM for each tier.
	 */
	private void makeDriveTypeRpm( ArrayList<SJmoPoolTierInfo> alTierInfo ){
		String strFuncName = "makeDriveTypeRpm";
		SJctrPoolUtility poolUtility = getComUtility().getPoolUtility();
		
		// With no tier list, every tier keeps its placeholder and only a log line is written.
		if( null == alTierInfo || 0 >= alTierInfo.size() ){
			getLogUty().putlog( strFuncName, "alTierInfo is null or size zero" );
		} else {
			for( SJmoPoolTierInfo tierInfo : alTierInfo ){
				if( null == tierInfo ){
					getLogUty().putlog( strFuncName, "tierInfo is null" );
				} else {
					short sTierNum = tierInfo.getSTierNum();
					// The key uses the tier's own reported number, so the order of the list does
					// not matter.
					String strTierNum = String.valueOf( sTierNum );
					int iDriveTypeRpm = tierInfo.getIDriveAttribute();
					// The drive attribute is a single int that the pool utility turns into one
					// display string for both type and RPM.
					String strDriveTypeRpm = poolUtility.toTierDriveTypeRpmDisplay( iDriveTypeRpm );
					
					getManageData().setData( KEY_DRIVE_TYPE_RPM_TIER + strTierNum, strDriveTypeRpm );
				}
			}
		}
	}
}
