/*
 * Holds the lists that a confirmation step for disconnecting or reconnecting external paths needs:
 * physical paths, port details, target ports, external subsystems and profiles. Each setter stores
 * the caller's list reference as given, and each getter returns that same reference, so later
 * changes to the list show through. Every list stays null until its setter is called, so readers
 * must check for null.
 */
package lanvivan.sn2.controller.wizard.uvm.discnctextpaths;

import java.io.Serializable;
import java.util.List;

import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdProfileInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdSubsystemInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;

public class SJctrMainteExtPathsConfirmData implements Serializable
{
	// 外部パスの切断・再接続の確認画面にデータを受け渡す。
	
	public static String DISCNCT_EXT_PATHS_DATA = "DISCNCT_EXT_PATHS_CONFIRM_DATA";
	/**
	 * Companion to the disconnect key above, with a different string value for the reconnect case.
	 */
	public static String RECNCT_EXT_PATHS_DATA = "RECNCT_EXT_PATHS_CONFIRM_DATA";
	
	
	/**
	 * These fields have package access, so classes in this package, such as the iSCSI subclass,
	 * can reach them without the getters; each starts as null.
	 */
	List<SJmoExdPhysicalPathInfo> mExdPhysicalPathInfo = null;						// 外部ストレージパス
	List<SJmoPortDetail> mPortDetail = null;										// ポート詳細
	List<SJmoExdTargetPortInfoMgr> mExdTargetPortInfoMgr = null;					// ターゲットポート情報
	List<SJmoExdSubsystemInfoMgr> mExdSubsystemInfoMgr = null;						// 外部装置
	List<SJmoExdProfileInfoMgr> mExdProfileInfoMgr = null;							// プロファイル情報
	
	
	/** 外部ストレージパス */
	public void setExdPhysicalPathInfo
	(List<SJmoExdPhysicalPathInfo> exdPhysicalPathInfo)
	{
		mExdPhysicalPathInfo = exdPhysicalPathInfo;
	}
	
	/** 外部ストレージパス */
	public List<SJmoExdPhysicalPathInfo> getExdPhysicalPathInfo()
	{
		return mExdPhysicalPathInfo;
	}
	
	
	/** ポート詳細 */
	public void setPortDetail(List<SJmoPortDetail> portDetail)
	{
		mPortDetail = portDetail;
	}
	
	/** ポート詳細 */
	public List<SJmoPortDetail> getPortDetail()
	{
		return mPortDetail;
	}
	
	
	/** 外部装置 */
	public void setExdSubsystemInfoMgr
	(List<SJmoExdSubsystemInfoMgr> exdSubsystemInfoMgr)
	{
		mExdSubsystemInfoMgr = exdSubsystemInfoMgr;
	}
	
	/** 外部装置 */
	public List<SJmoExdSubsystemInfoMgr> getExdSubsystemInfoMgr()
	{
		return mExdSubsystemInfoMgr;
	}
	
	
	/** ターゲットポート情報 */
	public void setExdTargetPortInfoMgr
	(List<SJmoExdTargetPortInfoMgr> exdTargetPortInfoMgr)
	{
		mExdTargetPortInfoMgr = exdTargetPortInfoMgr;
	}
	
	/** ターゲットポート情報 */
	public List<SJmoExdTargetPortInfoMgr> getExdTargetPortInfoMgr()
	{
		return mExdTargetPortInfoMgr;
	}
	
	
	/** プロファイル情報 */
	public void setExdProfileInfoMgr
	(List<SJmoExdProfileInfoMgr> exdProfileInfoMgr)
	{
		mExdProfileInfoMgr = exdProfileInfoMgr;
	}
	
	/** プロファイル情報 */
	public List<SJmoExdProfileInfoMgr> getExdProfileInfoMgr()
	{
		return mExdProfileInfoMgr;
	}
}
