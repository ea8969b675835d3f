/*
 * Summarizes one TrueCopy pair of the LDEV shown in the properties dialog. makeDataObject looks up
 * the replication entry for the target LDEV index in the TC pair manager, picks one pair object
 * into truePair, and calls showSmmaryData. That method resets all 18 summary keys to "-" and fills
 * them from the pair when one was found. getDataObject returns null while no pair is held, and
 * getPairVolInfo gives callers the chosen pair.
 */
package lanvivan.sn2.controller.topwindow.comdialog.ldevproperties;

import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.topwindow.comdialog.ldevproperties.data.SJctrLdevPropertiesData;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

public class  SJctrLdevPropertiesTCPairSummaryModel extends SJctrSimpleDataModel  implements SJctrLdevPropertiesDef {

	/**
	 * This field is cleared at the start of every makeDataObject call and is set only when a pair
	 * entry is found.
	 */
	private SJmoTrueCopyPairVolInfo truePair = null;

	@Override
	public Object getDataObject(SJctrDataObject inputData){
		// With no pair, callers get null instead of the superclass data object.
		if(truePair == null) return null;
		return super.getDataObject( inputData );
	}

	/*
	 * ペア情報の集計を行います。
	 */
	@Override
	public void makeDataObject() {

		SJctrLdevPropertiesData ldevInf = ((SJctrLdevPropertiesDC)getDataController()).getPropertiesData();
		// Resetting here keeps a pair found by an earlier call from staying in place when the
		// current lookup finds none.
		truePair = null;
		if (ldevInf.getTcPairMng() != null){
			SJmoReplicationPairVolInfo localPairInfo = ldevInf.getTcPairMng().getTrueCopyPairVolInfo(ldevInf.getTargetLdevIndex());
				if (localPairInfo != null) {
					if(localPairInfo.getPVolIndex() != null){
						// The cast assumes the P-VOL entry is a SJmoTrueCopyPairVolInfo.
						truePair = (SJmoTrueCopyPairVolInfo)localPairInfo.getPVolIndex();
					}
					// This runs after the P-VOL check, so when both P-VOL and S-VOL entries exist,
					// the first S-VOL entry replaces the P-VOL one.
					if((localPairInfo.getAlSVolIndex() != null) && (localPairInfo.getAlSVolIndex().size() > 0)){
						truePair = (SJmoTrueCopyPairVolInfo)localPairInfo.getAlSVolIndex().get(0);
					}
				}
			}
		showSmmaryData();
		return ;
	}

	private void showSmmaryData(){
		// Clearing first leaves every key at "-" when truePair is null.
		clrSmmaryData();


		SJctrUserController uc = getDataController().getOwner();
		SJctrRemoteReplicationUtility replicaUty = uc.getComUtility().getRemoteReplicationUtility();
		SJctrLdevUtility ldevUty = uc.getComUtility().getLdevUtility();
		SJctrDataObject summaryData = getManageData();


		if(truePair != null){
			summaryData.setData("COM_COPYTYPE",replicaUty.getCopyTypeString(truePair));
			summaryData.setData("COM_PAIR_POS",replicaUty.getTcPairPositionString( truePair ));
			summaryData.setData("COM_STATUS",replicaUty.getTcCopyStatusString(truePair));
			summaryData.setData("COM_SERIAL",replicaUty.getTcModelSerialString(truePair));
			summaryData.setData("COM_SSID",replicaUty.getSsidString(truePair));
			summaryData.setData("COM_LDEVID",ldevUty.toLdevDisplay(truePair));
			// The user session decides whether LUNs are shown in decimal; the same flag is used
			// for the combined field and the separate LUN field.
			boolean bDecDisplay = SJctrRemoteReplicationUtility.isLunDec(getDataController().getOwner().getUserSession());
			// Joins port, host group and LUN with "/", for example "CL1-A", "0" and "1" give
			// "CL1-A/0/1".
			String strPTHGLUN = replicaUty.getPortNameString(truePair)
				+ "/" + replicaUty.getHgIdString(truePair)
				+ "/" + replicaUty.getLunIdString(truePair, bDecDisplay);
			summaryData.setData("COM_PT_HG_LUN",strPTHGLUN );
			summaryData.setData("COM_PORT_NAME",replicaUty.getPortNameString(truePair));
			summaryData.setData("COM_HG_ID_ISCSI_ID", replicaUty.getHgIdString(truePair));
			summaryData.setData("COM_LUN_ID", replicaUty.getLunIdString(truePair, bDecDisplay));
			summaryData.setData("COM_PATH_GP",replicaUty.getTcPathGrpIdString(truePair));
			summaryData.setData("COM_UPDATE",replicaUty.getUpdateTypeString( truePair));
			summaryData.setData("COM_CTG_ID", replicaUty.getCtgIdString( truePair));
			summaryData.setData("COM_CTG_UTIL", replicaUty.getCtgUtilizationString(truePair));
			summaryData.setData("COM_PRES", replicaUty.getPreserveMirrorStatus(truePair));
			summaryData.setData("COM_FENCELV", replicaUty.getFenceLevelString( truePair));
			summaryData.setData("COM_DIFFERENT",replicaUty.getDiffManageString(truePair));
			summaryData.setData("COM_HOST",replicaUty.getTimeStampTranString( truePair ));
		}
	}

	private void clrSmmaryData(){
		SJctrDataObject summaryData = getManageData();
		summaryData.setData("COM_COPYTYPE","-");
		summaryData.setData("COM_PAIR_POS","-");
		summaryData.setData("COM_STATUS","-");
		summaryData.setData("COM_SERIAL","-");
		summaryData.setData("COM_SSID","-");
		summaryData.setData("COM_LDEVID","-");
		summaryData.setData("COM_PT_HG_LUN","-");
		summaryData.setData("COM_PORT_NAME","-");
		summaryData.setData("COM_HG_ID_ISCSI_ID","-");
		summaryData.setData("COM_LUN_ID","-");
		summaryData.setData("COM_PATH_GP","-");
		summaryData.setData("COM_UPDATE","-");
		summaryData.setData("COM_CTG_ID", "-");
		summaryData.setData("COM_CTG_UTIL", "-");
		summaryData.setData("COM_PRES", "-");
		summaryData.setData("COM_FENCELV","-");
		summaryData.setData("COM_DIFFERENT","-");
		summaryData.setData("COM_HOST","-");
		return ;
	}

	/**
	 * Returns null until makeDataObject has found a pair.
	 */
	public SJmoTrueCopyPairVolInfo getPairVolInfo(){
		return truePair;
	}

}
