/*
 * Turns the confirmed LDEV selection of a force-delete operation into the API input for the apply
 * step. setApplyData must run first, because getSetList and getLeadTime read only the fields it
 * fills. It copies the LDEV list, the LU path map, and the subsystem and SSID lists out of the
 * confirmation data. getSetList builds one forced delete-pair entry per LDEV, filling only the
 * local side, and packs every entry into a single input object.
 */
package lanvivan.sn2.controller.wizard.replication.remote.forcedeletepairs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.common.Robj_interface_RJiHAsetDeletePair;
import lanvivan.serverux.dataimpl.RJiHAsetDeletePair;
import lanvivan.serverux.dataimpl.RJiHAsetDeletePair_IN;
import lanvivan.serverux.dataimpl.RJiHAsetDeletePairsList;
import lanvivan.serverux.dataimpl.RJiHAsetLU;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrOperationRcHaApply1BaseAC;
import lanvivan.sn2.model.connector.kind.SJmoGetSsidDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoSsidDetail;

/**
 * S-VOLを含むペア強制削除の実行処理用コントローラークラス
 */
public class SJctrForceDeletePairsHaAC extends SJctrOperationRcHaApply1BaseAC {
	private static final long			serialVersionUID	= -5231500148859878747L;
	private List<SJmoLdevDetail>		applyInfo			= new ArrayList<SJmoLdevDetail>();				/** 実行情報 */
	/**
	 * Keyed by Integer and handed to SJctrHaUtility.getLocalRJiHAsetLU for each entry's local LU;
	 * it stays null until setApplyData runs.
	 */
	protected Map<Integer, List<SJmoPortLunDetail>> 
										portLunMap			= null;											///< ポートLUNマップ
	private List<SJmoSubsystemInfo>		subsystemInfoList 	= null;
	private List<SJmoSsidDetail>		ssidList 			= null;

	
	private static final int			INITIARIZE_DATA		= 0;											/**< データ初期化 */
	private static final String			FIX_SN				= "";											/**< S/N */
	public  static final int			ATTR_VOL_SMPL		= 0;											/**< ボリューム属性SMPL-ボリューム */
	
	public  static final int			DELETE_NOT_FORCE_DELETE_ORDER = 0;									/* 強制削除処理 NOT 実行 */
	public  static final int			DELETE_FORCE_DELETE_ORDER = 1;										/* 強制削除処理 実行 */
	
	public static final int				RANGE_VOL			= 0;

	/**
	 * 実行情報設定
	 * @param confirmData 確認画面のデータ
	 */
	public void setApplyData(SJctrForceDeletePairsHaConfirmData confirmData) {
		applyInfo = confirmData.getLdevInfo();
		portLunMap = confirmData.getLUPathMap();
		// Both lists are looked up by the getter class's name in the confirm-time API data. An
		// absent key leaves the field null, and getSetList then throws NullPointerException for
		// any non-empty selection.
		subsystemInfoList = (List<SJmoSubsystemInfo>)confirmData.getNeedDataMap().get(SJmoGetSubsystemInfo.class.getName());
		ssidList = (List<SJmoSsidDetail>)confirmData.getNeedDataMap().get(SJmoGetSsidDetail.class.getName());
	}
	
	/**
	 * API I/F のリストを返します。
	 */
	@Override
	public ArrayList<?> getSetList() {
		RJiHAsetDeletePair[]		delpairlist		= new RJiHAsetDeletePair[applyInfo.size()];
		for (int i = 0; i < applyInfo.size(); i++) {
			RJiHAsetDeletePair			del1pair		= new RJiHAsetDeletePair();
			SJmoLdevDetail ldev = applyInfo.get(i);
			
			// Every entry takes the serial of the first subsystem entry. get(0) throws on an empty
			// list, and Integer.parseInt throws NumberFormatException for a non-decimal string.
			del1pair.setSN_P(SJctrComUtility.toPaddingZeroString(Integer.parseInt(subsystemInfoList.get(0).getDKCSNString()), 5));
			del1pair.setSSID_P(SJctrHaUtility.getLocalExistenceSsid(ldev, ssidList));
			del1pair.setLU_P( SJctrHaUtility.getLocalRJiHAsetLU(ldev, portLunMap));			
			del1pair.setAttr(ATTR_VOL_SMPL);
			del1pair.setSN_S(FIX_SN);
			del1pair.setSSID_S(INITIARIZE_DATA);
			del1pair.setMirror(INITIARIZE_DATA);
			del1pair.setLU_S(new RJiHAsetLU());
			del1pair.setForce(DELETE_FORCE_DELETE_ORDER);
			del1pair.setInvisible(false);
			del1pair.setRange(RANGE_VOL);
			delpairlist[i] = del1pair;
		}
		RJiHAsetDeletePairsList deletePair = new RJiHAsetDeletePairsList();
		// The cast through Object compiles whatever the element types are. At run time it succeeds
		// only if RJiHAsetDeletePair[] is assignable to the interface array type; otherwise it
		// throws ClassCastException.
		deletePair.setPairParam((Robj_interface_RJiHAsetDeletePair[]) (Object) delpairlist);
		RJiHAsetDeletePair_IN inputIF = new RJiHAsetDeletePair_IN();	
		inputIF.setPairParam(deletePair);
		ArrayList<RJiHAsetDeletePair_IN>		applyList		= new ArrayList<RJiHAsetDeletePair_IN>(1);
		applyList.add(inputIF);
		return applyList;
	}
	
	/**
	 * 想定処理時間を返します。
	 */
	@Override
	public int getLeadTime() {
		int leadTime = SJctrRemoteReplicationUtility.getLeadTime(applyInfo.size(), 256, 20);
		return leadTime;
	}
	
}
