/*
 * Supports the resource-group screens of a storage management GUI. It reads device lists from the
 * controller's cache, turns them into table rows and display strings, decides whether virtual-LDEV
 * operations are allowed, and builds the request objects that apply create, edit, delete and
 * migrate operations. The typed cache getters feed setCacheRscDetailData and its siblings, which
 * fill a map keyed by connector class name; callers then pass those lists to the
 * createRsg...InfoList builders and the apply-data builders. Many lookups use
 * Collections.binarySearch, so the lists they read must already be sorted in the order their
 * elements compare. Many checks that meet a null list log an error and throw the SJctrError built
 * from 207, 22 and 107001, which convRsgLogicalErr can later swap for a specific message.
 */
package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.serverux.dataimpl.HUVM_VDKC_Operation_IN;
import lanvivan.serverux.dataimpl.HUVMsetVDKC;
import lanvivan.serverux.dataimpl.HUVMvboxIndex;
import lanvivan.serverux.dataimpl.RSGIndex;
import lanvivan.serverux.dataimpl.RSGsetHostGroup;
import lanvivan.serverux.dataimpl.RSGsetLdev;
import lanvivan.serverux.dataimpl.RSGsetMigrateRsc_IN;
import lanvivan.serverux.dataimpl.RSGsetMigrate_1Rsg;
import lanvivan.serverux.dataimpl.RSGsetPg;
import lanvivan.serverux.dataimpl.RSGsetPort;
import lanvivan.serverux.dataimpl.RSGsetRSG;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.SJcUserGroupInfoUty;
import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountInfoUty;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpInfoDetail;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrAccountRsgDataMacro;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgHostGroupInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgHostGroupIscsiTargetInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgIscsiTargetInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgLdevInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgPgInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgPortInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgUserInfo;
import lanvivan.sn2.model.SJmoDataChange;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevJnlGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevStatusInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgEncryptionInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPgScatteredInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotVvolRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetVdevDetail;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.huvm.SJmoHUVMvboxIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoHAPairVolInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevJnlGroupInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgEncryptionInfo;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;
import lanvivan.sn2.model.data.volume.SJmoVdevDetail;
import lanvivan.sn2.model.data.vsm.SJmoRSGVirtualDkc;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * Extends the string utility so that instance methods can build display text through the inherited
 * guidanceHandle; most helpers are static and take the controller or the lists they need as
 * arguments.
 */
public class SJctrRsgUtility extends SJctrStringUtility implements SJctrGuidIdDefinition{

	// 行表示用詳細情報表示用GUID
	public static final String GUID_BRACKET_LEFT = "BRACKET_LEFT";
	/**
	 * Guidance keys for the pieces placed around a resource-group ID; the actual characters come
	 * from guidanceHandle at display time, not from these constants.
	 */
	public static final String GUID_BRACKET_RIGHT = "BRACKET_RIGHT";
	/**
	 * Key for the placeholder that getRsgNameId puts inside the brackets when a group's ID is
	 * negative.
	 */
	public static final String GUID_BAR = "BAR";
	/**
	 * Inclusive FB4 number ranges that isViewRscPg accepts: internal from 1 to
	 * PGKIND_INTERNAL_MAX, external from 101 to 16484, and FICON DM from 16641 to 17152; numbers
	 * between the ranges are not shown.
	 */
	private static final int DEF_INTERNAL_PG_NO_START = 1;
	/**
	 * Unlike the bounds around it, this upper bound is public and not final, so any assignment to
	 * it changes what isViewRscPg accepts for every caller.
	 */
	public static int DEF_INTERNAL_PG_NO_END = SJmoDataMacro_IF.PGKIND_INTERNAL_MAX;
	private static final int DEF_EXTERNAL_PG_NO_START = 101;
	private static final int DEF_EXTERNAL_PG_NO_END = 16484;
	private static final int DEF_FICON_DM_PG_NO_START = 16641;
	private static final int DEF_FICON_DM_PG_NO_END = 17152;
	
	// VSS EMU 定義
	private String[][] strVssEmu = {	{"0271","OPEN-V"},
									{"0293","OPEN-3"},
									{"0298","OPEN-8"},
									{"0299","OPEN-9"},
									{"0297","OPEN-E"},
									{"0283","OPEN-K"},
									{"0240","OPEN-L"}
	};

	/**
	 * SJctrRsgUtilityのコンストラクタです。
	 * @param dc データオブジェクトの参照
	 * @param ghi ガイダンス解決用ハンドラの参照
	 * @param mhi SVPメッセージ解決用ハンドラの参照
	 */
	public SJctrRsgUtility(SJmoDataChange dc,
			SJcGuidanceHandleInterface ghi,
			SJcMessageHandleInterface mhi) {
		
		// Hands the data object and both handlers to the superclass; the instance display methods
		// below rely on the inherited guidanceHandle rather than on a field of this class.
		super(dc, ghi, mhi);
	}
	
	/**
	 * (内部用)モデルデータを取得します。
	 * @param dc Controllerの参照
	 * @param key キーとなるクラス
	 * @return モデルデータ(無い場合null)
	 */
	public static List<?> getCache(SJctrDataController dc, Class<?> key) {
		// A wizard controller keeps its own cache, so it is asked first; any other controller is
		// read through its proxy. Either path can return null when nothing is cached under key,
		// and the typed getters below turn that null into an error or an empty list.
		if (dc instanceof SJctrWizardDataController) {
			return ((SJctrWizardDataController) dc).getCache(key);
		}
		return dc.getProxy().getCache(key);
	}
	
	// Gets cached RSG information
	public static List<SJmoRSGgetAllRsgs> SJmoRSGgetAllRsgs(SJctrDataController dc) {
		// The cache is keyed by the connector class while the list holds the data class. The cast
		// is unchecked, so an entry of the wrong type fails only later, when an element is used.
		List<SJmoRSGgetAllRsgs> allRsgs = (List<SJmoRSGgetAllRsgs>) getCache(dc, SJmoGetRSGgetAllRsgs.class);
		// A missing entry is fatal here: it is logged and the generic RSG error is thrown instead
		// of returning null, so callers never need their own null check.
		if(null == allRsgs ) {
			dc.getLogUty().putlog("getRsgInfo", "Information of all resource groups is null.");
			// Failures in this class build SJctrError from 207, 22 and a message number; 107001 is
			// the generic number that convRsgLogicalErr recognises and can replace.
			SJctrError err = new SJctrError(207, 22, 107001) ;
			SJcException exp = err.createException() ;
			throw exp ;	
		}
		return allRsgs;
	}
	// Gets cached RSG list information
	public static List<SJmoRSGgetRsg> getRsgListInfo(SJctrDataController dc) {
		// Reuses the throwing getter, so a missing cache fails before the size check below is
		// reached.
		List<SJmoRSGgetAllRsgs> allRsgs = SJmoRSGgetAllRsgs(dc);
		// An empty list is also an error, because the group list is read from the list's first
		// element.
		if(0 == allRsgs.size() ) {
			dc.getLogUty().putlog("getRsgInfo", "Size of resource groups data list is zero.");
			SJctrError err = new SJctrError(207, 22, 107001) ;
			SJcException exp = err.createException() ;
			throw exp ;	
		}
		// Only the first SJmoRSGgetAllRsgs element is used; any further elements are ignored.
		SJmoRSGgetAllRsgs allRsg = allRsgs.get(0);
		if(null == allRsg ) {
			dc.getLogUty().putlog("getRsgInfo", "Information of resource groups is null.");
			SJctrError err = new SJctrError(207, 22, 107001) ;
			SJcException exp = err.createException() ;
			throw exp ;	
		}
		// Re-reads element 0, the same object checked just above, and returns its group list to
		// the caller.
		return allRsgs.get(0).getRsgs();
	}
	
	// Gets cached SJmoPgDetail information
	public static List<SJmoPgDetail> getSJmoPgDetail(SJctrDataController dc) {
		// Follows the same pattern as the other strict getters: an unchecked cast of the cached
		// list, then a logged error and a throw when nothing is cached. An empty list is returned
		// unchanged.
		List<SJmoPgDetail> info = (List<SJmoPgDetail>) getCache(dc, SJmoGetPgDetail.class);
		if(null == info ) {
			dc.getLogUty().putlog("getSJmoPgDetail", "Information of parity groups is null.");
			SJctrError err = new SJctrError(207, 22, 107001) ;
			SJcException exp = err.createException() ;
			throw exp ;	
		}		
		return info;
	}
	// Gets cached SJmoVdevDetail information
	public static List<SJmoVdevDetail> getSJmoVdevDetail(SJctrDataController dc) {
		List<SJmoVdevDetail> info = (List<SJmoVdevDetail>) getCache(dc, SJmoGetVdevDetail.class);
		if(null == info) {
			dc.getLogUty().putlog("getSJmoVdevDetail", "Information of SJmoVdevDetail is null.");
			SJctrError err = new SJctrError(207, 22, 107001) ;
			SJcException exp = err.createException() ;
			throw exp ;	
		}
		return info;
	}
	// Gets cached SJmoPdevDetail information
	public static List<SJmoPdevDetail> getSJmoPdevDetail(SJctrDataController dc) {
		List<SJmoPdevDetail> info = (List<SJmoPdevDetail>) getCache(dc, SJmoGetPdevDetail.class);
		if(null == info) {
			dc.getLogUty().putlog("getSJmoPdevDetail", "Information of SJmoPdevDetail is null.");
			SJctrError err = new SJctrError(207, 22, 107001) ;
			SJcException exp = err.createException() ;
			throw exp ;	
		}
		return info;
	}
	// Gets cached SJmoPgScatteredInfo information
	public static List<SJmoPgScatteredInfo> getSJmoPgScatteredInfo(SJctrDataController dc) {
		List<SJmoPgScatteredInfo> info = (List<SJmoPgScatteredInfo>) getCache(dc, SJmoGetPgScatteredInfo.class);
		if(null == info) {
			dc.getLogUty().putlog("getSJmoPgScatteredInfo", "Information of SJmoPgScatteredInfo is null.");
			SJctrError err = new SJctrError(207, 22, 107001) ;
			SJcException exp = err.createException() ;
			throw exp ;	
		}
		return info;
	}
	// Gets cached SJmoPgEncryptionInfo information
	public static List<SJmoPgEncryptionInfo> getSJmoPgEncryptionInfo(SJctrDataController dc) {
		List<SJmoPgEncryptionInfo> info = (List<SJmoPgEncryptionInfo>) getCache(dc, SJmoGetPgEncryptionInfo.class);
		if(null == info) {
			dc.getLogUty().putlog("getSJmoPgEncryptionInfo", "Information of SJmoPgEncryptionInfo is null.");
			SJctrError err = new SJctrError(207, 22, 107001) ;
			SJcException exp = err.createException() ;
			throw exp ;	
		}
		return info;
	}
	// Gets cached SJmoLdevDetail information
	public static List<SJmoLdevDetail> getSJmoLdevDetail(SJctrDataController dc) {
		// The LDEV detail list is also read by setCacheGADReserves, so a missing LDEV cache stops
		// both the detail flow and the reserve flow.
		List<SJmoLdevDetail> info = (List<SJmoLdevDetail>) getCache(dc, SJmoGetLdevDetail.class);
		if(null == info) {
			dc.getLogUty().putlog("getSJmoLdevDetail", "Information of LDEVs is null.");
			SJctrError err = new SJctrError(207, 22, 107001) ;
			SJcException exp = err.createException() ;
			throw exp ;	
		}
		return info;
	}
	// Gets cached SJmoLdevStatusInfo information
	public static List<SJmoLdevStatusInfo> getSJmoLdevStatusInfo(SJctrDataController dc) {
		List<SJmoLdevStatusInfo> info = (List<SJmoLdevStatusInfo>) getCache(dc, SJmoGetLdevStatusInfo.class);
		if(null == info) {
			dc.getLogUty().putlog("getSJmoLdevStatusInfo", "Information of SJmoLdevStatusInfo is null.");
			SJctrError err = new SJctrError(207, 22, 107001) ;
			SJcException exp = err.createException() ;
			throw exp ;	
		}
		return info;
	}
	// Gets cached SJmoLdevLuseInfo information
	public static List<SJmoLdevLuseInfo> getSJmoLdevLuseInfo(SJctrDataController dc) {
		List<SJmoLdevLuseInfo> info = (List<SJmoLdevLuseInfo>) getCache(dc, SJmoGetLdevLuseInfo.class);
		if(null == info) {
			dc.getLogUty().putlog("getSJmoLdevLuseInfo", "Information of SJmoLdevLuseInfo is null.");
			SJctrError err = new SJctrError(207, 22, 107001) ;
			SJcException exp = err.createException() ;
			throw exp ;	
		}
		return info;
	}
	// Gets cached SJmoPortDetail information
	public static List<SJmoPortDetail> getSJmoPortDetail(SJctrDataController dc) {
		List<SJmoPortDetail> info = (List<SJmoPortDetail>) getCache(dc, SJmoGetPortDetail.class);
		if(null == info) {
			dc.getLogUty().putlog("getSJmoPortDetail", "Information of port detail is null.");
			SJctrError err = new SJctrError(207, 22, 107001) ;
			SJcException exp = err.createException() ;
			throw exp ;	
		}
		return info;
	}
	// Gets cached SJmoPortHostGroupInfo information
	public static List<SJmoPortHostGroupInfo> getSJmoPortHostGroupInfo(SJctrDataController dc) {
		List<SJmoPortHostGroupInfo> info = (List<SJmoPortHostGroupInfo>) getCache(dc, SJmoGetPortHostGroupInfo.class);
		if(null == info) {
			dc.getLogUty().putlog("getSJmoPortHostGroupInfo", "Information of host groups is null.");
			SJctrError err = new SJctrError(207, 22, 107001) ;
			SJcException exp = err.createException() ;
			throw exp ;	
		}
		return info;
	}
	// Gets cached SJmoLdevNicknameInfo information
	public static List<SJmoLdevNicknameInfo> getSJmoLdevNicknameInfo(SJctrDataController dc) {
		List<SJmoLdevNicknameInfo> info = (List<SJmoLdevNicknameInfo>) getCache(dc, SJmoGetLdevNicknameInfo.class);
		if(null == info) {
			dc.getLogUty().putlog("getSJmoLdevNicknameInfo", "Information of LDEV nickname is null.");
			SJctrError err = new SJctrError(207, 22, 107001) ;
			SJcException exp = err.createException() ;
			throw exp ;	
		}
		return info;
	}
	// Gets cached SJmoHDPRelation information
	public static List<SJmoHDPRelation> getSJmoHDPRelation(SJctrDataController dc) {
		List<SJmoHDPRelation> info = (List<SJmoHDPRelation>) getCache(dc, SJmoGetHDPRelation.class);
		if(null == info) {
			dc.getLogUty().putlog("getSJmoHDPRelation", "Information of HDP relation info is null.");
			SJctrError err = new SJctrError(207, 22, 107001) ;
			SJcException exp = err.createException() ;
			throw exp ;	
		}
		return info;
	}
	// Gets cached SJmoPoolDetail information
	public static List<SJmoPoolDetail> getSJmoPoolDetail(SJctrDataController dc) {
		List<SJmoPoolDetail> info = (List<SJmoPoolDetail>) getCache(dc, SJmoGetPoolDetail.class);
		if(null == info) {
			dc.getLogUty().putlog("getSJmoPoolDetail", "Information of pool detail info is null.");
			SJctrError err = new SJctrError(207, 22, 107001) ;
			SJcException exp = err.createException() ;
			throw exp ;	
		}
		return info;
	}
	// Gets cached SJmoPoolNameInfo information
	public static List<SJmoPoolNameInfo> getSJmoPoolNameInfo(SJctrDataController dc) {
		List<SJmoPoolNameInfo> info = (List<SJmoPoolNameInfo>) getCache(dc, SJmoGetPoolNameInfo.class);
		if(null == info) {
			dc.getLogUty().putlog("getSJmoPoolNameInfo", "Information of pool name info is null.");
			SJctrError err = new SJctrError(207, 22, 107001) ;
			SJcException exp = err.createException() ;
			throw exp ;	
		}
		return info;
	}
	// Gets cached SJmoPortAttributeInfo information
	public static List<SJmoPortAttributeInfo> getSJmoPortAttributeInfo(SJctrDataController dc) {
		List<SJmoPortAttributeInfo> info = (List<SJmoPortAttributeInfo>) getCache(dc, SJmoGetPortAttributeInfo.class);
		if(null == info) {
			dc.getLogUty().putlog("getSJmoPortAttributeInfo", "Information of port attribute info is null.");
			SJctrError err = new SJctrError(207, 22, 107001) ;
			SJcException exp = err.createException() ;
			throw exp ;	
		}
		return info;
	}
	// Gets cached SJmoLdevJnlGroupInfo information
	public static List<SJmoLdevJnlGroupInfo> getSJmoLdevJnlGroupInfo(SJctrDataController dc) {
		List<SJmoLdevJnlGroupInfo> info = (List<SJmoLdevJnlGroupInfo>) getCache(dc, SJmoGetLdevJnlGroupInfo.class);
		if(null == info) {
			dc.getLogUty().putlog("getSJmoLdevJnlGroupInfo", "Information of journal group info is null.");
			SJctrError err = new SJctrError(207, 22, 107001) ;
			SJcException exp = err.createException() ;
			throw exp ;	
		}
		return info;
	}
	// Gets cached SJmoLocalReplicationPairVolInfo information (empty list if missing)
	public static List<SJmoLocalReplicationPairVolInfo> getSJmoSnapshotVvolRelationInfo(SJctrDataController dc) {

		// Unlike the strict getters, a missing snapshot/Vvol relation cache is not fatal. It is
		// logged and replaced by a new empty list, and that list is not written back into the
		// cache.
		List<SJmoLocalReplicationPairVolInfo> info = (List<SJmoLocalReplicationPairVolInfo>) getCache(dc, SJmoGetSnapshotVvolRelation.class);
		if(null == info) {
			dc.getLogUty().putlog("getSJmoSnapshotVvolRelationInfo", "Information of snapshot vvol relation by pool info is null.");
			info = new ArrayList<SJmoLocalReplicationPairVolInfo>(0);
		}
		return info;
	}
	// Gets cached SJmoPortIscsiTargetInfo information
	public static List<SJmoPortIscsiTargetInfo> getSJmoPortIscsiTargetInfo(SJctrDataController dc) {
		List<SJmoPortIscsiTargetInfo> info = (List<SJmoPortIscsiTargetInfo>) getCache(dc, SJmoGetPortIscsiTargetInfo.class);
		if(null == info) {
			dc.getLogUty().putlog("getSJmoPortIscsiTargetInfo", "Information of iSCSI Targets is null.");
			SJctrError err = new SJctrError(207, 22, 107001) ;
			SJcException exp = err.createException() ;
			throw exp ;	
		}
		return info;
	}
	// Gets cached HUVM virtual DKC information
	public static List<SJmoHUVMVirtualDkc> getSJmoHUVMVirtualDkc(SJctrDataController dc) {
		// This strict variant throws when the VDKC cache is missing.
		// getSJmoHUVMVirtualDkcForRsgProp below reads the same key but falls back to an empty
		// list.
		List<SJmoHUVMVirtualDkc> info = (List<SJmoHUVMVirtualDkc>) getCache(dc, SJmoGetHUVMVirtualDkc.class);
		if(null == info) {
			dc.getLogUty().putlog("getSJmoHUVMVirtualDkc", "Information of SJmoHUVMVirtualDkc is null.");
			SJctrError err = new SJctrError(207, 22, 107001) ;
			SJcException exp = err.createException() ;
			throw exp ;	
		}
		return info;
	}
	/**
	 * Lenient twin of getSJmoHUVMVirtualDkc, used by setCacheCreateEditRscDetailData. It reads the
	 * same cache key, but a null entry becomes a fresh empty list, so missing VDKC data does not
	 * stop the create and edit flows.
	 */
	public static List<SJmoHUVMVirtualDkc> getSJmoHUVMVirtualDkcForRsgProp(SJctrDataController dc) {
		List<SJmoHUVMVirtualDkc> info = (List<SJmoHUVMVirtualDkc>) getCache(dc, SJmoGetHUVMVirtualDkc.class);
		if(null == info) {
			dc.getLogUty().putlog("getSJmoHUVMVirtualDkcForRsgProp", "Information of SJmoHUVMVirtualDkc is null.");
			info = new ArrayList<SJmoHUVMVirtualDkc>(0);
		}
		return info;
	}
	// Gets cached HUVM virtual LDEV information
	public static List<SJmoHUVMVirtualLdev> getSJmoHUVMVirtualLdev(SJctrDataController dc) {
		// Throws when the entry is absent; createUseVLdevIndexListVdkc depends on this getter and
		// so fails the same way.
		List<SJmoHUVMVirtualLdev> info = (List<SJmoHUVMVirtualLdev>) getCache(dc, SJmoGetHUVMVirtualLdev.class);
		if(null == info) {
			dc.getLogUty().putlog("getSJmoHUVMVirtualLdev", "Information of SJmoHUVMVirtualLdev is null.");
			SJctrError err = new SJctrError(207, 22, 107001) ;
			SJcException exp = err.createException() ;
			throw exp ;	
		}
		return info;
	}
	// Gets cached port LUN information
	public static List<SJmoPortLunInfo> getSJmoPortLunDetail(SJctrDataController dc) {
		// The cache key and element type are the port LUN info classes. isMappingHGLuPath and
		// isMappingIscsiLuPath binary-search a list of this type by port.
		List<SJmoPortLunInfo> info = (List<SJmoPortLunInfo>) getCache(dc, SJmoGetPortLunInfo.class);
		if(null == info) {
			dc.getLogUty().putlog("getSJmoPortLunDetail", "Information of SJmoPortLunInfo list is null.");
			SJctrError err = new SJctrError(207, 22, 107001) ;
			SJcException exp = err.createException() ;
			throw exp ;	
		}
		return info;
	}
	
	/**
	 * 情報表示、リソース追加/削除、プロパティ編集時、pg/vdev, ldev, port, host groupTbl作成に必要なデータをキャッシュに取得
	 * @param needDataMap [in/out]取得したデータを保持するMap
	 * @param dc [in]SJctrDataController
	 */
	public static void setCacheRscDetailData(Map<String, List<?>> needDataMap, SJctrDataController dc) {

		//[pg, parity group]
		needDataMap.put(SJmoGetPgDetail.class.getName(), getSJmoPgDetail(dc));
		//[pg, vdev]
		needDataMap.put(SJmoGetVdevDetail.class.getName(), getSJmoVdevDetail(dc));
		//[pg, physical device]
		needDataMap.put(SJmoGetPdevDetail.class.getName(), getSJmoPdevDetail(dc));
		//[pg, scattered parity groups]
		needDataMap.put(SJmoGetPgScatteredInfo.class.getName(), getSJmoPgScatteredInfo(dc));
		//[pg, encryption]
		needDataMap.put(SJmoGetPgEncryptionInfo.class.getName(), getSJmoPgEncryptionInfo(dc));
		
		//[lu]
		needDataMap.put(SJmoGetLdevDetail.class.getName(), getSJmoLdevDetail(dc));
		//[lu]
		needDataMap.put(SJmoGetLdevStatusInfo.class.getName(), getSJmoLdevStatusInfo(dc));
		//[lu]
		needDataMap.put(SJmoGetLdevLuseInfo.class.getName(), getSJmoLdevLuseInfo(dc));
		//[port]
		needDataMap.put(SJmoGetPortDetail.class.getName(), getSJmoPortDetail(dc));
		//[host group, information]
		needDataMap.put(SJmoGetPortHostGroupInfo.class.getName(), getSJmoPortHostGroupInfo(dc));
		
		//[user LDEV Nickname]
		needDataMap.put(SJmoGetLdevNicknameInfo.class.getName(), getSJmoLdevNicknameInfo(dc));
		
		//[HDP relation information List]
		needDataMap.put(SJmoGetHDPRelation.class.getName(), getSJmoHDPRelation(dc));
		//Pool information
		needDataMap.put(SJmoGetPoolDetail.class.getName(), getSJmoPoolDetail(dc));
		//[Pool Name information List]
		needDataMap.put(SJmoGetPoolNameInfo.class.getName(), getSJmoPoolNameInfo(dc));
		
		//Port attribute information
		needDataMap.put(SJmoGetPortAttributeInfo.class.getName(), getSJmoPortAttributeInfo(dc));
		//[Journal Group information List]
		needDataMap.put(SJmoGetLdevJnlGroupInfo.class.getName(), getSJmoLdevJnlGroupInfo(dc));
		
		//[SnapShot Related information of Snapshot/Vvol]
		needDataMap.put(SJmoGetSnapshotVvolRelation.class.getName(), getSJmoSnapshotVvolRelationInfo(dc));
		//iSCSI target information
		needDataMap.put(SJmoGetPortIscsiTargetInfo.class.getName(), getSJmoPortIscsiTargetInfo(dc));
	}
	
	/**
	 * 新規作成、プロパティ編集時、作成・編集データに必要なデータをキャッシュに取得
	 * @param needDataMap [in/out]取得したデータを保持するMap
	 * @param dc [in]SJctrDataController
	 */
	public static void setCacheCreateEditRscDetailData(Map<String, List<?>> needDataMap, SJctrDataController dc) {
		
		// Fills the shared map first with every detail list, keyed by connector class name. Each
		// getter except the snapshot one throws when its cache is missing, so an exception can
		// leave the map partly filled. The VDKC list is added afterwards through the lenient
		// getter.
		setCacheRscDetailData(needDataMap, dc);
		//[VDKC list]
		//Missing VDKC info is not treated as an error
		needDataMap.put(SJmoGetHUVMVirtualDkc.class.getName(), getSJmoHUVMVirtualDkcForRsgProp(dc));
	}
	
	/**
	 * HUVM Operation予約データに必要なデータをキャッシュに取得
	 * @param needDataMap [in/out]取得したデータを保持するMap
	 * @param dc [in]SJctrDataController
	 */
	public static void setCacheGADReserves(Map<String, List<?>> needDataMap, SJctrDataController dc) {
		//data LD List
		needDataMap.put(SJmoGetLdevDetail.class.getName(), getSJmoLdevDetail(dc));
		//HUVM VLD list
		needDataMap.put(SJmoGetHUVMVirtualLdev.class.getName(), getSJmoHUVMVirtualLdev(dc));
		//RSG List
		needDataMap.put(SJmoGetRSGgetAllRsgs.class.getName(), SJmoRSGgetAllRsgs(dc));
		//Vdkc List
		needDataMap.put(SJmoGetHUVMVirtualDkc.class.getName(), getSJmoHUVMVirtualDkc(dc));
	}
	
	/**
	 * データを作成・編集しない場合、データに必要なデータをダミーで生成する
	 * @param dc [in]SJctrDataController
	 */
	public static void setOldTaskNothingData(SJctrDataController dc) {
		//SnapShot and relation between PG and Vvol
		List<SJmoLocalReplicationPairVolInfo> info = (List<SJmoLocalReplicationPairVolInfo>) getCache(dc, SJmoGetSnapshotVvolRelation.class);
		// Acts only when nothing is cached. An empty list is stored through the proxy so that
		// later reads of the snapshot-relation key find a list instead of null; an existing entry,
		// even an empty one, is left alone.
		if(null == info) {
			dc.getLogUty().putlog("getSJmoSnapshotVvolRelationInfo", "Information of snapshot vvol relation by pool info is null.");
			dc.getProxy().putCache(SJmoGetSnapshotVvolRelation.class, new ArrayList<SJmoLocalReplicationPairVolInfo>(0));
		}
	}
	
	/**
	 * データを新規作成・編集する場合、データに必要なデータをダミーで生成する
	 * @param dc [in]SJctrDataController
	 */
	public static void setOldCreateEditTaskNothingData(SJctrDataController dc) {
		
		// Applies the snapshot fallback first and then the VDKC fallback; both only fill in
		// entries that are missing.
		setOldTaskNothingData(dc);
		//VDKC List
		//Missing VDKC info is not treated as an error
			List<SJmoHUVMVirtualDkc> vdkcInfo = (List<SJmoHUVMVirtualDkc>) getCache(dc, SJmoGetHUVMVirtualDkc.class);
			// Mirrors getSJmoHUVMVirtualDkcForRsgProp, but stores the empty list in the proxy
			// cache instead of only returning it.
			if(null == vdkcInfo) {
				dc.getLogUty().putlog("setOldCreateEditTaskNothingData", "Information of SJmoHUVMVirtualDkc is null.");
				dc.getProxy().putCache(SJmoGetHUVMVirtualDkc.class, new ArrayList<SJmoHUVMVirtualDkc>(0));
			}
	}

	/**
	 * Resource Group Logic Error Conversion
	 * @param err [in]exception to convert
	 * @param msgID　[in]RSG logic error message number
	 * @return	Exception object that corresponds to msgID
	 */
	public static SJcException convRsgLogicalErr(SJcException err, int msgID) {
		// Expects err to carry a message; its three IDs are compared with decimal strings of the
		// numbers below.
		SJcMessage msgObj = err.getMsg();
		// Matches only the generic error this class builds from 207, 22 and 107001, read on the
		// message as function 207 and module 22. That error is replaced by one with the caller's
		// msgID, and any other exception comes back unchanged, so a caller can pass every caught
		// error through here.
		if(msgObj.getModuleID().equals(Integer.toString(22))
				&& msgObj.getFunctionID().equals(Integer.toString(207))
				&& msgObj.getMsgID().equals(Integer.toString(107001))) 
		{
			SJctrError errObj = new SJctrError(207, 22, msgID) ;
			err = errObj.createException();
		}
		return err;
	}

	/**
	 * Information of resource group to be displayed on the GUI (resource group name + resource group ID)
	 * "? (?)" if the resource group information is null
	 */
	public String getRsgNameId(SJmoRSGgetRsg rsgInfo) {
		// Placeholder returned when rsgInfo is null.
		String rsgNameId = "? (?)";
		
		if(null !=rsgInfo) {
			// Expects the wrapper to hold inner RSG info; the name comes from it without a further
			// null check.
			SJmoRSGInfo rsgNameIdInfo = rsgInfo.getRsgInfo();
			rsgNameId = rsgNameIdInfo.getRsgName();
			int rsgId = rsgNameIdInfo.getRsgId();
			// A non-negative ID is shown in brackets after the name. For example, name RG1 with ID
			// 5 gives RG1, a space, the left bracket, 5 and the right bracket. A negative ID shows
			// the bar guidance inside the brackets instead.
			if(0 <= rsgId) {
				rsgNameId += " " + guidanceHandle.getGuidance(GUID_BRACKET_LEFT) + rsgId + guidanceHandle.getGuidance(GUID_BRACKET_RIGHT);
			}else {
				// when -1
				rsgNameId += " " + guidanceHandle.getGuidance(GUID_BRACKET_LEFT) + guidanceHandle.getGuidance(GUID_BAR) + guidanceHandle.getGuidance(GUID_BRACKET_RIGHT);
			}
		}
		return rsgNameId;
	}
	
	/**
	 * Information of resource group to be displayed on the GUI (resource group name + resource group ID)
	 * "?" if the resource group information is null
	 * @param util utility used to resolve guidance
	 * @param rsgInfo RSG Information
	 */
	public static String toRsgIdDisplay(SJctrComUtility util,SJmoRSGInfo rsgInfo) {
		
		// Unlike getRsgNameId, the ID is always printed, even when it is negative, and no bar
		// placeholder is used.
		String strDispString = "?";
		if (rsgInfo != null) {
			strDispString = rsgInfo.getRsgName();
			strDispString = strDispString + " " + util.getGuidance(GUID_BRACKET_LEFT) +  rsgInfo.getRsgId() +  util.getGuidance(GUID_BRACKET_RIGHT);
		}
		return strDispString;
		
	}
	/**
	 * Resource group name to be displayed on the GUI
	 * "?" if the resource group information is null
	 * @param rsgInfo RSG Information
	 */
	public static String getRsgName(SJmoRSGInfo rsgInfo) {
		String ret = "?";
		if(rsgInfo != null) {
			ret = rsgInfo.getRsgName();
		}
		return ret;
	}

	/**
	 * Information of resource group to be displayed on the GUI (resource group ID)
	 * "?" if the resource group information is null
	 * @param rsgInfo RSG Information
	 */
	public static String getRsgId(SJmoRSGInfo rsgInfo) {
		String ret = "?";
		if(rsgInfo != null) {
			// Converts the ID to decimal; for example, 12 gives "12". A null info gives "?".
			ret = Integer.toString(rsgInfo.getRsgId());
		}
		return ret;
	}
	
	/**
	 * Number of resource groups to display on the GUI.
	 * @param rsgsInfo resource group information
	 */
	public String getNumOfRsgs(List<SJmoRSGgetRsg> rsgsInfo) {
		// A null list shows "?"; an empty list shows "0".
		String resourceGroupCount = "?";
		if(null != rsgsInfo) {
			resourceGroupCount = Integer.toString(rsgsInfo.size());
		}
		return resourceGroupCount;
	}
	
	
	/**
	 * Number of resource groups (max) to display on the GUI
	 * @param rsgsInfo resource group information
	 */
	public String getNumOfRsgsWithMaxAllowed(List<SJmoRSGgetRsg> rsgsInfo) {
		// Builds the count, a space, the left bracket, the MAX_ALLOWED guidance, a space, 1024 and
		// the right bracket; for example, 3 groups give 3 followed by the bracketed maximum. The
		// 1024 literal is the same limit that isMaxCountOfRsgs checks.
		String numOfRsg = getNumOfRsgs(rsgsInfo);
		numOfRsg += " ";
		numOfRsg += guidanceHandle.getGuidance(GUID_BRACKET_LEFT);
		numOfRsg += guidanceHandle.getGuidance("MAX_ALLOWED");
		numOfRsg += " ";
		numOfRsg += 1024;
		numOfRsg += guidanceHandle.getGuidance(GUID_BRACKET_RIGHT);
		
		return numOfRsg;
	}
	/**
	 * Number of user groups to display on the GUI
	 * @param rsgUsgInfo resource group user information
	 */
	public String getNumOfUsgs(SJctrRsgUserInfo rsgUsgInfo) {
		String userGroupCount = "?";
		if(null != rsgUsgInfo) {
			userGroupCount = Integer.toString(rsgUsgInfo.getNumOfUserGroups());
		}
		return userGroupCount;
	}
	/**
	 * Number of parity groups to display on the GUI (taking into account continuous capacity)
	 * @param rsgInfo resource group information
	 */
	public String getNumOfPgs(SJmoRSGgetRsg rsgInfo, List<SJmoPgScatteredInfo> pgScList) {
		// Counts the group's PGs that do not appear in any scattered group's member list.
		String resourceCount = "?";
		if(null != rsgInfo ) {
			List<SJmoPgIndex> pgIndexList = rsgInfo.getVdevs();
			int pgCount = 0;
			// Flattens the member PGs of every scattered entry into one list. pgScList is iterated
			// without a null check, so callers pass a list, empty if nothing is scattered.
			List<SJmoPgIndex> scPgsIndex = new ArrayList<>();
			for(SJmoPgScatteredInfo scPgInfo :pgScList) {
				scPgsIndex.addAll(scPgInfo.getAlPgIndex());
			}
			// The sort is required for the binarySearch below and relies on the natural ordering
			// of SJmoPgIndex.
			Collections.sort(scPgsIndex);		
			for(SJmoPgIndex pgIndex :pgIndexList) {
				// Example: the group holds PGs A, B and C, and one scattered entry lists B and C.
				// B and C are found and skipped, so the count is 1.
				int index = Collections.binarySearch(scPgsIndex, pgIndex);
				if(0 <= index) {
					continue; // skip PGs contained in the scattered information
				}
				pgCount++;
			}
			resourceCount = Integer.toString(pgCount);
		}
		return resourceCount;
	}
	/**
	 * Number of LDEVs to be displayed on the GUI (taking into account continuous capacity)
	 * @param rsgInfo resource group information
	 */
	public String getNumOfLdevs(SJmoRSGgetRsg rsgInfo, List<SJmoLdevLuseInfo> luseList) {
		String resourceCount = "?";
		if( null != rsgInfo ) {
			List<SJmoLdevIndex> ldevIndexList = rsgInfo.getLdevs();
			int ldevCount = 0;
			List<SJmoLdevIndex> lusesIndex = new ArrayList<>();
			// Same approach as getNumOfPgs, but with LUSE member LDEVs: every member index from
			// every LUSE entry is collected, sorted and searched, so an LDEV listed as a LUSE
			// member is not counted on its own. luseList must be non-null.
			for (SJmoLdevLuseInfo luseInfo :luseList) {
				lusesIndex.addAll(luseInfo.getAlLUSELdevIndex());
			}
			Collections.sort(lusesIndex);
			for(SJmoLdevIndex ldevIndex :ldevIndexList) {
				// Example: the group's LDEVs are X, Y and Z, and one LUSE entry lists X and Y.
				// Only Z is counted, giving 1.
				int index = Collections.binarySearch(lusesIndex, ldevIndex);
				if(0 <= index) {
					continue; // skip LDEVs contained in the LUSE information
				}
				ldevCount++;
			}
			resourceCount = Integer.toString(ldevCount);
		}
		return resourceCount;
	}
	/**
	 * Number of ports to be displayed on the GUI
	 * @param rsgInfo resource group information
	 */
	public String getNumOfPorts(SJmoRSGgetRsg rsgInfo) {
		String resourceCount = "?";
		if(null != rsgInfo) {
			// Every port in the group is counted, with no filtering by port kind, unlike the
			// host-group count.
			resourceCount = Integer.toString(rsgInfo.getPorts().size());
		}
		return resourceCount;
	}
	
	/**
	 * Number of host groups to display on the GUI
	 * @param rsgInfo resource group information
	 * @param portDetailList port detail information
	 */
	public String getNumOfHostGroups(SJmoRSGgetRsg rsgInfo, List<SJmoPortDetail> portDetailList) {
		String resourceCount = "?";
		// Both lists must be non-null to get a number; otherwise "?" is returned without logging.
		if(null != rsgInfo  && null != portDetailList) {
			List<SJmoHostGroupIndex> hgIndexList = rsgInfo.getHostGrps();
			// Only host-group entries on fibre ports are counted. The same getHostGrps list also
			// feeds the iSCSI count.
			resourceCount = Integer.toString(getNumOfHostGroupsNumber(hgIndexList, portDetailList));
		}

		return resourceCount;
	}
	/**
	 * Number of host groups to display on the GUI
	 * @param hgIndexList    host group information
	 * @param portDetailList portdetail information
	 */
	public int getNumOfHostGroupsNumber(List<SJmoHostGroupIndex> hgIndexList, List<SJmoPortDetail> portDetailList) {
		int count = 0;
		// A null input is logged at info level and gives 0 rather than throwing.
		if (null != hgIndexList && null != portDetailList) {
			for (SJmoHostGroupIndex hgIndex : hgIndexList) {	
				// Each entry's port is looked up in portDetailList; a port missing from the list,
				// or of a non-fibre kind, is not counted.
				if(isFibrePort(portDetailList, hgIndex)) {
					count++;
				}
			}
		}else {
			SJctrLogUty.info("SJctrRsgUtility", "getNumOfHostGroupsNumber",
					"hgIndexList or portDetailList is null.");
		}
		return count;
		
	}
	/**
	 * Number of iSCSI targets to display on the GUI
	 * @param rsgInfo resource group information
	 * @param portDetailList port detail information
	 */
	public String getNumOfIscsiTargets(SJmoRSGgetRsg rsgInfo, List<SJmoPortDetail> portDetailList) {
		String resourceCount = "?";
		if(null != rsgInfo && null != portDetailList ) {
			// iSCSI targets are kept in the same host-group index list as host groups; only
			// entries whose port is of the iSCSI kind are counted here.
			List<SJmoHostGroupIndex> iscsiIndexList = rsgInfo.getHostGrps();
			resourceCount = Integer.toString(getNumOfIscsiTargetsNumber(iscsiIndexList, portDetailList));
		}
		return resourceCount;
	}

	/**
	 * Number of iSCSI targets to display on the GUI
	 * @param iscsiIndexList    host group information
	 * @param portDetailList portdetail information
	 */
	public int getNumOfIscsiTargetsNumber(List<SJmoHostGroupIndex> iscsiIndexList, List<SJmoPortDetail> portDetailList) {
		int count = 0;
		if (null != iscsiIndexList && null != portDetailList) {
			for (SJmoHostGroupIndex iscsiIndex : iscsiIndexList) {	
				if(isIscsiPort(portDetailList, iscsiIndex)) {
					count++;
				}
			}
		}else {
			SJctrLogUty.info("SJctrRsgUtility", "getNumOfIscsiTargetsNumber",
					"iscsiIndexList or portDetailList is null.");
		}
		return count;
	}
	/**
	 * Host group number enclosed in brackets, used when the host group is undefined
	 * @param hgIndex host group index
	 */
	public String getUndefHostGroupString(SJmoHostGroupIndex hgIndex) {
		// For example, host group 5 becomes the left bracket, "05" and the right bracket; a null
		// index puts "?" inside the brackets.
		String hgStr = guidanceHandle.getGuidance(GUID_BRACKET_LEFT) + getHostGroupNumString(hgIndex) + guidanceHandle.getGuidance(GUID_BRACKET_RIGHT);
		return hgStr;
	}
	
	/**
	 * Host group ID to display on the GUI
	 * @param hgIndex host group index
	 */
	public String getHostGroupNumString(SJmoHostGroupIndex hgIndex) {
		String hgNumString = "?";
		if (null != hgIndex) {
			// Formats the number as at least two upper-case hex digits; for example, 5 gives "05"
			// and 26 gives "1A". Values above 0xFF print more digits.
			hgNumString = String.format("%02X", hgIndex.getSHostGroup());
		}
		return hgNumString;
	}
	/**
	 * Gets the resource group information with the given resource group ID
	 * @param rsgId	resource group ID
	 * @param rsgInfoList Resource group information list
	 */
	public static SJmoRSGgetRsg getRsgInfoByRsgId(int rsgId, List<SJmoRSGgetRsg> rsgInfoList) {
		SJmoRSGgetRsg rtnInfo = null;
		// A linear scan that returns the first match, or null if no group has the ID. The list
		// must be non-null, and every entry must hold inner RSG info.
		for (SJmoRSGgetRsg rsgInfo : rsgInfoList) {
			if(rsgInfo.getRsgInfo().getRsgId() == rsgId) {
				rtnInfo = rsgInfo;
				break;
			}
		}
		return rtnInfo;
	}
	/**
	 * Reached the maximum value for the number of resource groups
	 * @param RsgInfoLists Resource group(s) information lists
	 */
	public static boolean isMaxCountOfRsgs(List<?> ...RsgInfoLists) {
		boolean ret = false;
		int rsgCount = 0;
		// Sums the sizes of all lists passed. For example, 1020 existing groups plus 4 pending
		// ones give 1024, which reaches the limit.
		for (List<?> rsgInfoList: RsgInfoLists) {
			rsgCount += rsgInfoList.size();
		} 
		// The limit counts as reached at exactly 1024, not only when it is exceeded.
		if( 1024 <= rsgCount) {
			ret = true;
		}
		return ret;
	}
	/**
	 * Is the specified resource group name one that users cannot use
	 * @param rsgName Resource group name string
	 */
	public static boolean isInvalidRsgName(String rsgName) {
		boolean ret = false;
		// Uses an exact, case-sensitive comparison against the built-in reserved names; a null
		// name matches none of them and gives false.
		for(String disabledName :SJctrAccountRsgDataMacro.BUILTIN_RSG_NAMES) {
			if(disabledName.equals(rsgName)) {
				ret = true;
				break;
			}
		}
		return ret;
	}
	/**
	 * Resource group(s) information list contains the specified resource group name
	 * @param rsgName Resource group name string
	 * @param rsgInfoList Resource group(s) information (full)
	 */
	public static boolean isDuplicateRsgName(String rsgName, List<SJmoRSGgetRsg> rsgInfoList) {
		boolean ret = false;
		for (SJmoRSGgetRsg rsgInfo : rsgInfoList) {
			// Uses a case-sensitive equals; the first match ends the scan.
			if(rsgInfo.getRsgInfo().getRsgName().equals(rsgName)) {
				ret = true;
				break;
			}
		}
		return ret;
	}
	
	/**
	 * Resource group(s) information list contains the specified resource group name
	 * @param rsgName Resource group name string
	 * @param rsgInfoList Resource group(s) information (full)
	 * @param selRsgInfoList selected resource group(s) information
	 */
	public static boolean isDuplicateRsgName(String rsgName, List<SJmoRSGgetRsg> rsgInfoList, List<? extends SJctrRsgInfo> selRsgInfoList) {
		boolean ret = false;
		// The selected (pending) groups are checked first; the full list is consulted only if none
		// of them match.
		for (SJctrRsgInfo rsgInfo : selRsgInfoList) {
			if(rsgInfo.getRsgInfo().getRsgInfo().getRsgName().equals(rsgName)) {
				ret = true;
				break;
			}
		}
		if(!ret) {
			ret = isDuplicateRsgName(rsgName, rsgInfoList);
		}
		return ret;
	}
	
	/**
	 * LDEV information list contains the specified ldevIndex in the specified VDKC
	 * @param ldevIndex LDEV index information(target)
	 * @param ldevInfoList LDEV inFormation list
	 */
	public static boolean isDuplicateLdevId(SJmoLdevIndex ldevIndex, int vdkcno, List<SJctrRsgLdevInfo> ldevInfoList){
		boolean ret = false;
		// Both inputs are mandatory: a null argument is logged as an error and throws the generic
		// RSG error instead of returning false.
		if( null == ldevIndex ) {
			SJctrLogUty.error("SJctrRsgUtility", "isDuplicateLdevId",
					"ldevIndex is null.") ;
			SJctrError err = new SJctrError(207, 22, 107001) ;
			SJcException exp = err.createException() ;
			throw exp ;
		}
		if( null == ldevInfoList ) {
			SJctrLogUty.error("SJctrRsgUtility", "isDuplicateLdevId",
					"ldevInfoList is null.") ;
			SJctrError err = new SJctrError(207, 22, 107001) ;
			SJcException exp = err.createException() ;
			throw exp ;
		}
		for(SJctrRsgLdevInfo ldev:ldevInfoList) {
			// A match needs both the same index as reported by the entry VLDEV's getIndex and the
			// same VDKC number; equal indexes in different VDKCs are not duplicates.
			if((ldev.getVLDEV().getIndex() == ldevIndex.getIndex()) && vdkcno == ldev.getVLDEV().getVBoxIndex().getIVboxId()) {
				ret = true;
				break;
			}
		}
		return ret;
		
	}

	/**
	 * LDEV information duplicate id check
	 * @param ldevInfoList LDEV information list(target)
	 * @param AllldevInfoList LDEV inFormation list
	 */
	public static boolean isDuplicateListLdevId(List<SJctrRsgLdevInfo> ldevInfoList, List<SJctrRsgLdevInfo> AllldevInfoList){
		boolean result = false;
		if( null == ldevInfoList ) {
			SJctrLogUty.error("SJctrRsgUtility", "isDuplicateListLdevId",
					"ldevInfoList is null.") ;
			SJctrError err = new SJctrError(207, 22, 107001) ;
			SJcException exp = err.createException() ;
			throw exp ;
		}
		if( null == AllldevInfoList ) {
			SJctrLogUty.error("SJctrRsgUtility", "isDuplicateListLdevId",
					"AllldevInfoList is null.") ;
			SJctrError err = new SJctrError(207, 22, 107001) ;
			SJcException exp = err.createException() ;
			throw exp ;
		}
		for(SJctrRsgLdevInfo checkLdev:ldevInfoList) {
			// Each candidate's virtual LDEV ID and VDKC number are checked against the whole
			// reference list, and the first hit returns true. Every candidate must carry a VLDEV.
			SJmoLdevIndex checkLdevIndex = checkLdev.getVLDEV().getVirtualLdev();
			int vdkc = checkLdev.getVLDEV().getVBoxIndex().getIVboxId();
			boolean isDuplicate = isDuplicateLdevId(checkLdevIndex, vdkc, AllldevInfoList);
			if(isDuplicate) {
				result = true;
				break;
			}
		}
		return result;

	}
	/**
	Resource group(s) contains one of LDEV,VDEV,PORT,HOST GROUP
	 */

	public static boolean isExistResource(SJmoRSGgetRsg rsgInfo) {
		
		boolean ret = false;

		// The four resource lists are read in order until one of them is non-empty; a single
		// resource of any kind is enough.
		if(0 < rsgInfo.getVdevs().size()) {
			ret = true;
		}else if(0 < rsgInfo.getLdevs().size()) {
			ret = true;
		}else if(0 < rsgInfo.getPorts().size()) {
			ret = true;
		}else if(0 < rsgInfo.getHostGrps().size()) {
			ret = true;
		}
		return ret;
	}
	
	/**
	 * Is there a resource group(s) where RSGID = 0
	 * @param rsgInfoList Resource group(s) information list
	 */
	public static boolean isIncludeRsg0(List<?> rsgInfoList) {
		boolean ret = false;
		// Every element is cast to SJctrRsgInfo, so the list must hold only that type; an empty
		// list gives false.
		for (Object rsgObj : rsgInfoList) {
			SJctrRsgInfo rsgInfo = (SJctrRsgInfo) rsgObj;
			if(0 == rsgInfo.getRsgInfo().getRsgInfo().getRsgId()) {
				ret = true;
				break;
			}
		}
		return ret;
	}
	
	/**
	 * Does the list contain a VDKC different from the one of the first resource group?
	 * @param rsgInfoList Resource group(s) information list
	 */
	public static boolean isIncludeDifferentVdkc(List<?> rsgInfoList) {
		boolean ret = false;
		if( null == rsgInfoList ) {
			SJctrLogUty.error("SJctrRsgUtility", "isIncludeDifferentVdkc",
					"rsgInfoList is null.") ;
			SJctrError err = new SJctrError(207, 22, 107001) ;
			SJcException exp = err.createException() ;
			throw exp ;
		}
		
		// The first element's VDKC is the reference, so the list must have at least one entry;
		// get(0) on an empty list throws IndexOutOfBoundsException.
		int checkVboxId = ((SJctrRsgInfo) rsgInfoList.get(0)).getRsgInfo().getRsgInfo().getVboxIndex().getIVboxId();
		// The loop starts again at the first element, which simply matches itself.
		for (Object rsgObj : rsgInfoList) {
			SJctrRsgInfo rsgInfo = (SJctrRsgInfo) rsgObj;
			int vboxId = rsgInfo.getRsgInfo().getRsgInfo().getVboxIndex().getIVboxId();
			if(vboxId != checkVboxId) {
				ret = true;
				break;

			}
		}
		return ret;
	}
	/**
	 * Generates the apply data for the resource group creation operation
	 * @param rsgInfoList resource group setting information list
	 */
	public static HUVM_VDKC_Operation_IN createCreateRsgsApplyData(List<SJctrRsgInfo> rsgInfoList) {

		HUVM_VDKC_Operation_IN applyParam = new HUVM_VDKC_Operation_IN();
		// Operation code 2 is the value this class sends for creation; edit sends 4 and delete
		// sends 3.
		applyParam.setOperation(2);
		
		HUVMsetVDKC vdkcParam = new HUVMsetVDKC();
		ArrayList<RSGsetRSG> rsgsList = new ArrayList<>();
		for (SJctrRsgInfo createRsgInfo : rsgInfoList) {
			RSGsetRSG rsgs = new RSGsetRSG();
			HUVMvboxIndex huvmIndex = new HUVMvboxIndex();
			// New groups are always placed in VDKC 0, whatever VDKC the input holds.
			huvmIndex.setVboxId(0);
			rsgs.setVboxIndex(huvmIndex);
			rsgs.setNickname(createRsgInfo.getRsgInfo().getRsgInfo().getRsgName());
			// -1 is sent as the ID of each new group; only the name is taken from the input.
			rsgs.setRsgId(-1);
			rsgsList.add(rsgs);
		}
		
		// An empty input still produces a request, carrying an empty group list.
		vdkcParam.setRsgs(rsgsList);
		applyParam.setVDKC(vdkcParam);
		
		return applyParam;
	}

	/**
	 * Generates the apply data for the resource group edit operation
	 * @param rsgInfoList resource group setting information list
	 */
	public static HUVM_VDKC_Operation_IN createEditRsgsApplyData(List<SJctrRsgInfo> rsgInfoList) {

		HUVM_VDKC_Operation_IN applyParam = new HUVM_VDKC_Operation_IN();
		applyParam.setOperation(4);
		
		HUVMsetVDKC vdkcParam = new HUVMsetVDKC();
		ArrayList<RSGsetRSG> rsgsList = new ArrayList<>();
		for (SJctrRsgInfo editRsgInfo : rsgInfoList) {
			RSGsetRSG rsgs = new RSGsetRSG();
			HUVMvboxIndex huvmIndex = new HUVMvboxIndex();
			// Edit keeps each group's existing VDKC and ID and sends the name as it stands in the
			// input.
			huvmIndex.setVboxId(editRsgInfo.getRsgInfo().getRsgInfo().getVboxIndex().getIVboxId());
			rsgs.setVboxIndex(huvmIndex);
			rsgs.setRsgId(editRsgInfo.getRsgInfo().getRsgInfo().getRsgId());
			rsgs.setNickname(editRsgInfo.getRsgInfo().getRsgInfo().getRsgName());
			rsgsList.add(rsgs);
		}
		
		vdkcParam.setRsgs(rsgsList);
		applyParam.setVDKC(vdkcParam);
		return applyParam;

	}

	/**
	 * Generates the apply data for the resource group delete operation
	 * @param rsgInfoList resource group setting information list
	 */
	public static HUVM_VDKC_Operation_IN createDeleteRsgsApplyData(List<SJctrRsgInfo> rsgInfoList) {

		HUVM_VDKC_Operation_IN applyParam = new HUVM_VDKC_Operation_IN();
		applyParam.setOperation(3);
		
		HUVMsetVDKC vdkcParam = new HUVMsetVDKC();
		ArrayList<RSGsetRSG> rsgsList = new ArrayList<>();
		for (SJctrRsgInfo editRsgInfo : rsgInfoList) {
			RSGsetRSG rsgs = new RSGsetRSG();
			HUVMvboxIndex huvmIndex = new HUVMvboxIndex();
			// Delete sends only the VDKC and the ID; no nickname is set.
			huvmIndex.setVboxId(editRsgInfo.getRsgInfo().getRsgInfo().getVboxIndex().getIVboxId());
			rsgs.setVboxIndex(huvmIndex);
			rsgs.setRsgId(editRsgInfo.getRsgInfo().getRsgInfo().getRsgId());
			rsgsList.add(rsgs);
		}
		
		vdkcParam.setRsgs(rsgsList);
		applyParam.setVDKC(vdkcParam);
		return applyParam;

	}


	/**
	 * Generates the apply data to migrate resources into each resource group
	 * @param rsgInfoList resource group editing information list
	 */
	public static RSGsetMigrateRsc_IN createAddRscApplyData(List<SJctrRsgInfo> rsgInfoList, List<SJmoPgScatteredInfo> pgScList,  List<SJmoLdevLuseInfo> luseList) {
		
		RSGsetMigrateRsc_IN applyParam = new RSGsetMigrateRsc_IN();

		ArrayList<RSGsetMigrate_1Rsg> migrateDataList = new ArrayList<>();
		
		for(SJctrRsgInfo rsgInfo: rsgInfoList ) {
			SJmoRSGgetRsg rsgData = rsgInfo.getRsgInfo();
			// Groups with no PG, LDEV, port or host group are left out, so an input made only of
			// empty groups yields an empty migrate list.
			if(isExistResource(rsgData)) {
				RSGIndex toIndex = new RSGIndex();
				// Each group migrates into itself: the destination is the group's own ID.
				toIndex.setRsgId(rsgData.getRsgInfo().getRsgId());
				migrateDataList.add(createMigrateRscData(toIndex, rsgInfo, pgScList, luseList));
			}
		}
		applyParam.setRsgs(migrateDataList);

		return applyParam;
	}
	
	/**
	 * Generates the apply data to migrate resources back to resource group 0
	 * @param rsgInfoList resource group editing information list
	 */
	public static RSGsetMigrateRsc_IN createRemoveRscApplyData(List<SJctrRsgInfo> rsgInfoList, List<SJmoPgScatteredInfo> pgScList, List<SJmoLdevLuseInfo> luseList) {
		
		RSGsetMigrateRsc_IN applyParam = new RSGsetMigrateRsc_IN();

		// A single destination index for group 0 is built once and shared by every migrate entry.
		RSGIndex toIndex = new RSGIndex();
		toIndex.setRsgId(0); // change to 0
		
		ArrayList<RSGsetMigrate_1Rsg> migrateDataList = new ArrayList<>();
		
		for(SJctrRsgInfo rsgInfo: rsgInfoList ) {
			if(isExistResource(rsgInfo.getRsgInfo())) {
				migrateDataList.add(createMigrateRscData(toIndex, rsgInfo, pgScList, luseList));
			}
		}
		applyParam.setRsgs(migrateDataList);

		return applyParam;
	}
	/**
	 * migrate/create RSG data structure
	 * @param toIndex RSG index (destination)
	 * @param rsgInfo resource group information
	 */
	public static RSGsetMigrate_1Rsg createMigrateRscData(RSGIndex toIndex, SJctrRsgInfo rsgInfo, List<SJmoPgScatteredInfo> pgScList, List<SJmoLdevLuseInfo> luseList) {

		RSGsetMigrate_1Rsg setRscInfo = new RSGsetMigrate_1Rsg();
		setRscInfo.setRsgTo(toIndex);
		

		SJmoRSGgetRsg target = rsgInfo.getRsgInfo();
		List<SJmoPgIndex> pgsList = target.getVdevs();
		List<SJmoLdevIndex> ldevsList = target.getLdevs();
		List<SJmoPortIndex> portsList = target.getPorts();
		List<SJmoHostGroupIndex> hgsList = target.getHostGrps();
		
		ArrayList<RSGsetPg> setPgsList = new ArrayList<>();
		for(SJmoPgIndex pgIndex:pgsList) {
			RSGsetPg setPg = new RSGsetPg();
			// Each listed PG is added first; if it heads a scattered entry, every member listed in
			// that entry is appended after it.
			setPg.setPGIndex(pgIndex.getFB4(), pgIndex.getPG());
			setPgsList.add(setPg);
			// pgScList is searched with a PG index as the key, so it must be sorted in the order
			// that key compares in. A negative result means the PG heads no scattered entry.
			int index = Collections.binarySearch(pgScList, pgIndex);
			if(0<= index) {
				// Example: PG A heads an entry that lists B and C, so the request receives A, then
				// B and C.
				List<SJmoPgIndex> pgScIndexList = pgScList.get(index).getAlPgIndex();
				for(SJmoPgIndex pgScIndex:pgScIndexList) {
					RSGsetPg setPgSc = new RSGsetPg();
					setPgSc.setPGIndex(pgScIndex.getFB4(), pgScIndex.getPG());
					setPgsList.add(setPgSc);
				}
			}
		}
		setRscInfo.setVdevs(setPgsList);
		
		ArrayList<RSGsetLdev> setLdevsList = new ArrayList<>();
		for(SJmoLdevIndex ldevIndex:ldevsList) {
			RSGsetLdev setLdev = new RSGsetLdev();
			// LDEVs are sent as their LDKC, CU and LDEV parts; LUSE members found through luseList
			// are appended after their head in the same way.
			setLdev.setLDEVIndex(ldevIndex.getSLdkc(), ldevIndex.getSCu(), ldevIndex.getSLdev());
			setLdevsList.add(setLdev);
			// luseList must be sorted in LDEV index order for this search to find the head.
			int index = Collections.binarySearch(luseList, ldevIndex);
			if(0<= index) {
				List<SJmoLdevIndex> luseIndexList = luseList.get(index).getAlLUSELdevIndex();
				for(SJmoLdevIndex luseIndex:luseIndexList) {
					RSGsetLdev setLuse = new RSGsetLdev();
					setLuse.setLDEVIndex(luseIndex.getSLdkc(), luseIndex.getSCu(), luseIndex.getSLdev());
					setLdevsList.add(setLuse);
				}
			}
		}
		setRscInfo.setLdevs(setLdevsList);
		
		ArrayList<RSGsetPort> setPortsList = new ArrayList<>();
		for(SJmoPortIndex portIndex:portsList) {
			RSGsetPort setPort = new RSGsetPort();
			// Ports and host groups are copied one for one, with no expansion.
			setPort.setSPort(portIndex.getSPort());
			setPortsList.add(setPort);
		}
		setRscInfo.setPorts(setPortsList);
		
		ArrayList<RSGsetHostGroup> setHgsList = new ArrayList<>();
		for(SJmoHostGroupIndex hgIndex:hgsList) {
			RSGsetHostGroup setHg = new RSGsetHostGroup();
			setHg.setSPort(hgIndex.getSPort());
			setHg.setSHostGroupId(hgIndex.getSHostGroup());
			setHgsList.add(setHg);
		}
		setRscInfo.setHostGrps(setHgsList);
		return setRscInfo;
	}
		
	/**
	 * PG table information list
	 * @param pgIndexList parity group information list
	 */
	public static List<SJctrRsgPgInfo> createRsgPgInfoList(List<SJmoPgIndex> pgIndexList, List<SJmoPgDetail> pgDetailList,
			List<SJmoVdevDetail> VdevList, List<SJmoPdevDetail> PdevList, List<SJmoPgScatteredInfo> PgScList,
			List<SJmoPgEncryptionInfo> encList, List<SJmoLdevDetail> ldevList, List<SJmoLdevStatusInfo> stsList, List<SJmoLdevLuseInfo> luseList){
		List<SJctrRsgPgInfo> pgTableList = new ArrayList<>();
		// All nine lists must be non-null; if any is missing, the result is an empty list and only
		// an info log records it.
		if ( null != pgIndexList && null != pgDetailList && null != VdevList && null != PdevList && null != PgScList
				&& null != encList && null != ldevList && null != stsList &&  null != luseList) {
			for (SJmoPgIndex pgIndex : pgIndexList) {
				// pgDetailList is searched by PG index, so it must be sorted; PGs with no detail
				// entry are dropped.
				int index = Collections.binarySearch(pgDetailList, pgIndex);
				if (index >= 0) {
					SJmoPgDetail pgDetail = pgDetailList.get(index);
					// PGs whose FB4 number lies outside the viewable ranges are dropped as well.
					if(isViewRscPg(pgDetail)) {
						SJctrRsgPgInfo pgTableInfo = new SJctrRsgPgInfo(pgIndex);
						pgTableInfo.setPGDetail(pgDetail);
						pgTableInfo.setExist(true);
						pgTableInfo.setPGScatteredList(PgScList);
						// The row receives every list it needs so that it can derive its own
						// columns; the last argument of setBasicDataList is passed as null.
						pgTableInfo.setBasicDataList(pgDetailList, VdevList, ldevList, null);
						pgTableInfo.setPDEVList(PdevList);
						pgTableInfo.setEncriptionList(encList);
						pgTableInfo.setLDEVStauts(stsList);
						pgTableInfo.setLuseList(luseList);
						// Rows for which isScTopPG is false are discarded, so only one row per
						// scattered group remains, the top one.
						if(pgTableInfo.isScTopPG()) {
							//Continuous capacity that does not contain the top pg will not be included in the list.
							pgTableList.add(pgTableInfo);
						}
					}
				}
			}
		}else {
			SJctrLogUty.info("SJctrRsgUtility", "createRsgPgInfoList",
					"pgIndexList or pgDetailList or VdevList or PdevList or PgScList or encList or ldevList or stsList or luseList is null.");
		}
		return pgTableList;
		

	}

	/**
	 * Can RSG attach in GUI pg
	 */
	public static boolean isViewRscPg(SJmoPgIndex pgIndex) {
		boolean ret = false;
		int pgFB4No = pgIndex.getFB4();
		// Example: FB4 150 falls in 101 to 16484 and is viewable; 16500 lies between the external
		// and FICON DM ranges and is not; 0 is below every range.
		if(DEF_INTERNAL_PG_NO_START <= pgFB4No && pgFB4No <= DEF_INTERNAL_PG_NO_END) {
			ret = true;
		}else if(DEF_EXTERNAL_PG_NO_START <= pgFB4No && pgFB4No <= DEF_EXTERNAL_PG_NO_END) {
			ret = true;
		}else if (DEF_FICON_DM_PG_NO_START <= pgFB4No && pgFB4No <= DEF_FICON_DM_PG_NO_END ) {
			ret = true;
		}
		
		return ret;
	}

	/**
	 * LDEV table information list
	 * @param ldevIndexList LDEV ID information list
	 */
	public static List<SJctrRsgLdevInfo> createRsgLdevInfoList(List<SJmoLdevIndex> ldevIndexList ,List<SJmoLdevDetail> ldevDetailList){
		List<SJctrRsgLdevInfo> ldevTableList = new ArrayList<>();
		// Rows are added even for LDEVs missing from ldevDetailList; those rows never get detail
		// data or setExist(true).
		if (null != ldevIndexList && null != ldevDetailList) {
			for (SJmoLdevIndex ldevIndex : ldevIndexList) {
				SJctrRsgLdevInfo ldevTableInfo = new SJctrRsgLdevInfo(ldevIndex);
				// ldevDetailList must be sorted by LDEV index for this binary search.
				int index = Collections.binarySearch(ldevDetailList, ldevIndex);
				if (index >= 0) {
					SJmoLdevDetail ldevDetail = ldevDetailList.get(index);
					// An LDEV whose detail reports a LUSE emulation count of 0 is skipped entirely
					// and gets no row.
					if(0 == ldevDetailList.get(index).getSLUSEEmlCount()) {
						continue;	
					}
					ldevTableInfo.setDetailData(ldevDetail);
					ldevTableInfo.setExist(true);
					 
				}
				ldevTableList.add(ldevTableInfo);
			}
		} else {
			SJctrLogUty.info("SJctrRsgUtility", "createRsgLdevInfoList", "ldevIndexList or ldevDetailList is null.");
		}
		return ldevTableList;
	}
	
	/**
	 * LDEV table information list
	 * @param ldevIndexList LDEV ID information list
	 */
	public static List<SJctrRsgLdevInfo> createRsgLdevInfoList(List<SJmoLdevIndex> ldevIndexList ,List<SJmoLdevDetail> ldevDetailList, List<SJmoHUVMVirtualLdev> virtualLdevList){
		List<SJctrRsgLdevInfo> ldevTableList = new ArrayList<>();
		// Works like the two-argument form and also attaches the matching virtual LDEV; a null
		// list returns an empty result without logging.
		if (null != ldevIndexList && null != ldevDetailList && null != virtualLdevList) {
			for (SJmoLdevIndex ldevIndex : ldevIndexList) {
				SJctrRsgLdevInfo ldevTableInfo = new SJctrRsgLdevInfo(ldevIndex);
				int index = Collections.binarySearch(ldevDetailList, ldevIndex);
				if (index >= 0) {
					SJmoLdevDetail ldevDetail = ldevDetailList.get(index);
					if(0 == ldevDetailList.get(index).getSLUSEEmlCount()) {
						continue;	
					}
					ldevTableInfo.setDetailData(ldevDetail);
					ldevTableInfo.setExist(true);
					 
				}
				// virtualLdevList must also be sorted by LDEV index; an LDEV with no virtual entry
				// keeps whatever VLDEV the row started with.
				int vindex = Collections.binarySearch(virtualLdevList, ldevIndex);
				if(vindex >= 0) {
					ldevTableInfo.setVLDEV(virtualLdevList.get(vindex));
				}
				ldevTableList.add(ldevTableInfo);
			}
		} 
		return ldevTableList;
	}
	
	/**
	 * port table information list
	 * @param portIndexList port information list
	 */
	public static List<SJctrRsgPortInfo> createRsgPortInfoList(List<SJmoPortIndex> portIndexList ,List<SJmoPortDetail> portDetailList){
		List<SJctrRsgPortInfo> portTableList = new ArrayList<>();

		if ( null != portIndexList && null != portDetailList) {
			for (SJmoPortIndex portIndex : portIndexList) {
				// Ports absent from portDetailList are dropped, so every row returned has detail
				// data and exist set.
				int index = Collections.binarySearch(portDetailList, portIndex);
				if (index >= 0) {
					SJctrRsgPortInfo portTableInfo = new SJctrRsgPortInfo(portIndex);
					portTableInfo.setDetailData(portDetailList.get(index));
					portTableInfo.setExist(true);
					portTableList.add(portTableInfo);

				}
			}
		} else {
			SJctrLogUty.info("SJctrRsgUtility", "createRsgPortInfoList", "portIndexList or portDetailList is null.");
		}
		return portTableList;
	}
	
	
	/**
	 * host group table information list
	 * @param hgIndexList host group information
	 */
	public static List<SJctrRsgHostGroupInfo> createRsgHgInfoList(List<SJmoHostGroupIndex> hgIndexList,
			List<SJmoPortDetail> portDetailList, List<SJmoPortHostGroupInfo> hgInfoList) {
		List<SJctrRsgHostGroupInfo> hgTableList = new ArrayList<>();
		if (null != hgIndexList && null != portDetailList && null != hgInfoList) {
			for (SJmoHostGroupIndex hgIndex : hgIndexList) {
				// A port-only index is built from the host group's port so that the port detail
				// can be found.
				SJmoPortIndex portIndex = new SJmoPortIndex();
				portIndex.setSPort(hgIndex.getSPort());
				SJmoPortDetail portDetail = (SJmoPortDetail) SJctrIscsiUtility.getPortInfoByPortIndex(portDetailList,
						portIndex);
				// Host groups on non-fibre ports or on ports missing from the list are skipped.
				if (portDetail != null && isFibrePort(portDetail)) {
					SJctrRsgHostGroupInfo hgTableData = createHgTableData(hgInfoList, portIndex, hgIndex, portDetail);
					// createHgTableData returns null when the port has no host-group list at all,
					// and such entries are dropped; a known port whose host group is missing still
					// yields a row marked as not existing.
					if(hgTableData != null) {
						hgTableList.add(hgTableData);
					}
				}
			}
		} else {
			SJctrLogUty.info("SJctrRsgUtility", "createRsgHgInfoList",
					"hgIndexList or portDetailList or hgInfoList is null.");
		}
		return hgTableList;
	}	

	/**
	 * iSCSI target table information list
	 * @param iscsiIndexList     host group information
	 * @param portDetailList     port detail information
	 * @param iscsiInfoList      iSCSI target information
	 */
	public static List<SJctrRsgIscsiTargetInfo> createRsgIscsiInfoList(List<SJmoHostGroupIndex> iscsiIndexList,
			List<SJmoPortDetail> portDetailList, List<SJmoPortIscsiTargetInfo> iscsiInfoList) {
		List<SJctrRsgIscsiTargetInfo> iscsiTableList = new ArrayList<>();
		if (null != iscsiIndexList && null != portDetailList && null != iscsiInfoList) {
			for (SJmoHostGroupIndex iscsiIndex : iscsiIndexList) {
				SJmoPortIndex portIndex = new SJmoPortIndex();
				portIndex.setSPort(iscsiIndex.getSPort());
				SJmoPortDetail portDetail = (SJmoPortDetail) SJctrIscsiUtility.getPortInfoByPortIndex(portDetailList,
						portIndex);
				// Mirror of createRsgHgInfoList for iSCSI ports, using the iSCSI target lists and
				// the same null-row rule.
				if (portDetail != null && SJctrIscsiUtility.isIscsiPort(portDetail)) {
					SJctrRsgIscsiTargetInfo iscsiTableData = createIscsiTableData(iscsiInfoList, portIndex, iscsiIndex,
							portDetail);
					if (iscsiTableData != null) {
						iscsiTableList.add(iscsiTableData);
					}
				}
			}
		} else {
			SJctrLogUty.info("SJctrRsgUtility", "createRsgIscsiInfoList",
					"iscsiIndexList or portDetailList or iscsiInfoList is null.");
		}

		return iscsiTableList;
	}
	/**
	 * Builds one mixed list from host-group indexes: entries on fibre ports become host-group
	 * rows, and entries on iSCSI ports become iSCSI target rows, both stored under the shared
	 * SJctrRsgHostGroupIscsiTargetInfo type. Entries on ports missing from portDetailList are
	 * skipped silently; entries on known ports of any other kind are logged at info level and
	 * skipped.
	 */
	public static List<SJctrRsgHostGroupIscsiTargetInfo> createRsgHgIscsiInfoList(List<SJmoHostGroupIndex> hgIscsiList, List<SJmoPortDetail> portDetailList, 
			List<SJmoPortHostGroupInfo> hgInfoList, List<SJmoPortIscsiTargetInfo> iscsiInfoList) {
		List<SJctrRsgHostGroupIscsiTargetInfo> hgiscsiTableList = new ArrayList<>();
		if (null != hgIscsiList && null != portDetailList && null != hgInfoList && null != iscsiInfoList) {
			for (SJmoHostGroupIndex hgiscsiIndex : hgIscsiList) {
				SJmoPortIndex portIndex = new SJmoPortIndex();
				portIndex.setSPort(hgiscsiIndex.getSPort());
				SJmoPortDetail portDetail = (SJmoPortDetail) SJctrIscsiUtility.getPortInfoByPortIndex(portDetailList,
						portIndex);
				if (portDetail != null) {
					if (isFibrePort(portDetail)) {
						SJctrRsgHostGroupInfo hgTableData = createHgTableData(hgInfoList, portIndex, hgiscsiIndex,
								portDetail);
						if (hgTableData != null) {
							hgiscsiTableList.add(hgTableData);
						}
					} else if (SJctrIscsiUtility.isIscsiPort(portDetail)) {
						SJctrRsgIscsiTargetInfo iscsiTableData = createIscsiTableData(iscsiInfoList, portIndex,
								hgiscsiIndex, portDetail);

						if (iscsiTableData != null) {
							hgiscsiTableList.add(iscsiTableData);
						}

					} else {
						SJctrLogUty.info("SJctrRsgUtility", "createRsgHgIscsiInfoList", "portDetail is failled.");

					}
				}
			}
		}else {
			SJctrLogUty.info("SJctrRsgUtility", "createRsgHgIscsiInfoList",
					"hgIscsiList or portDetailList or hgInfoList or iscsiInfoList is null.");
		}

		return hgiscsiTableList;
	}
	
	
	/**
	 * Gets the user group detail information of all user groups
	 * @param logUtil log utility
	 */

	public static Map<String, SJctrUserGrpInfoDetail> getUserGroupsInfo(SJctrLogUty logUtil) {
		
	    Map<String, SJctrUserGrpInfoDetail> userGrpInfoDetailMap = null;
	    String [] userGrpNames = null;
	    
		
		// A failure here or in the detail lookup below is logged with code 30000 and swallowed,
		// never rethrown.
		try {
			userGrpNames = SJcUserGroupInfoUty.getUserGroupList();
		} catch (SJcException e) {
			logUtil.putlog("getUserGroupsInfo", "[Logic Error]getUserGroupList() is failed"
					+ " (" +e.getClass().getSimpleName()+")",
					null, 30000);
		}
		// The detail lookup runs only if the name list was obtained, so the result is null
		// whenever either step fails.
		if(userGrpNames != null) {
		
			try {
				userGrpInfoDetailMap = SJctrAccountInfoUty.getUserGrpInfoDetailList(userGrpNames);
			} catch (SJcException e) {
				logUtil.putlog("getUserGroupsInfo", "[Logic Error]getUserGrpInfoDetailList() is failed"
						+ " (" +e.getClass().getSimpleName()+")",
						null, 30000);
			}
		}
		return userGrpInfoDetailMap;
	}
	
	/**
	 * Virtualization Storage Management mode information acquisition(VSM_FOR_RSG_ENABLED,VSM_FOR_RSG_DISABLED)
	 * @param dataList  SJmoRSGVirtualDkc list
	 */
	public String getVirtualStorageMode(List<?> dataList) {
		String strRtn = "?";
		// A null input gives "?"; a non-null list starts from the disabled text.
		if (null != dataList) {
			
			strRtn = guidanceHandle.getGuidance("VSM_FOR_RSG_DISABLED");
			//VSM is OFF.
			if (0 != dataList.size()) {
				Object obj = dataList.get(0);
				if (null != obj && obj instanceof SJmoRSGVirtualDkc) {
					
					SJmoRSGVirtualDkc vDkc = (SJmoRSGVirtualDkc)obj;
					boolean vsmFlg = vDkc.getVValidity();
					//VSM is ON
					if (vsmFlg) {
						strRtn = guidanceHandle.getGuidance("VSM_FOR_RSG_ENABLED");
					}
					
				}

			}
		}
		
		return strRtn;
	}


	/**
	 * Setting Capacity unit
	 * @param basicDataList parity group detail list
	 */

	public static void makePgCapacityUnit(SJctrTableDataModel table, List<? extends SJmoPgDetail> basicDataList ) {
		
		// The DP flag is cleared, and the open and mainframe flags are reset before the scan, so
		// flags left from an earlier use of the table do not carry over.
		table.setCapacityFlg(true);
		table.setDpVolumeFlg(false);
		table.setOpenVolumeFlg(false);
		table.setMainframeVolumeFlg(false);
		SJctrComCVSUtility uty = table.getComUtility().getCVSUtility();
		for (SJmoPgDetail pgInfo : basicDataList) {
			// Each PG's base emulation is converted to a name and classified; a name that is
			// neither open nor mainframe sets no flag.
			String strEmu = uty.getEmulationTypeName(pgInfo.getBaseEmulationType());
			if(uty.isOpen(strEmu)) {
				table.setOpenVolumeFlg(true);
			}else if(uty.isMainframe(strEmu)) {
				table.setMainframeVolumeFlg(true);
			}
			// The scan stops once both kinds have been seen, because no further PG can change the
			// flags.
			if(table.hasMainframeVolume() && table.hasOpenVolume()) {
				break;
			}
		}
	}

	/**
	 * Setting Capacity unit
	 * @param basicDataList LDEV detail list
	 */

	public static void makeLdevCapacityUnit(SJctrTableDataModel table, List<? extends SJmoLdevDetail> basicDataList ) {
		
		table.setCapacityFlg(true);
		table.setDpVolumeFlg(false);
		table.setOpenVolumeFlg(false);
		table.setMainframeVolumeFlg(false);
		for (SJmoLdevDetail ldevInfo : basicDataList) {
			// Same as makePgCapacityUnit, except that each LDEV is classified by SJctrLdevUtility.
			if(SJctrLdevUtility.isOpenVolume(ldevInfo)) {
				table.setOpenVolumeFlg(true);
			}else if(SJctrLdevUtility.isMFVolume(ldevInfo)) {
				table.setMainframeVolumeFlg(true);
			}
			if(table.hasMainframeVolume() && table.hasOpenVolume()) {
				break;
			}
		}
	}
	
	/**
	 * detemine the port info fibre
	 * @param portDetail PortDetail data
	 */
	public static boolean isFibrePort(SJmoPortDetail portDetail) {
		boolean ret = false;
		if(portDetail != null) {
			// Port kinds 2, 4, 6, 7 and 8 count as fibre; every other kind, and a null detail,
			// give false.
			switch (portDetail.getByPortKindNo()) {
			case 2:
				ret = true;
				break;
			case 4:
				ret = true;
				break;	
			case 6:
				ret = true;
				break;	
			case 7:
				ret = true;
				break;	
			case 8:
				ret = true;
				break;	
			default:
				break;
			}	
		}
		return ret;
	}
	
	/**
	 * detemine the port info iscsi 
	 * @param portDetail PortDetail data
	 */
	public static boolean isIscsiPort(SJmoPortDetail portDetail) {
		boolean ret = false;
		if(portDetail != null) {
			// Only port kind 5 counts as iSCSI; a null detail gives false.
			if(5 == portDetail.getByPortKindNo()) {
				ret = true;
			}
		}
		return ret;
	}
		
	/**
	 * Get PortInfo by PortNumber
	 * @param portList port data list
	 * @param portIndex PortIndex data
	 */
	public static Object getPortInfoByPortIndex(List<? extends SJmoPortIndex> portList, SJmoPortIndex portIndex) {
		Object data = null;
		if(portList != null && portIndex != null) {
			// The binary search needs portList sorted in the order SJmoPortIndex compares. The
			// result is the matching element typed as Object, or null when it is absent or when
			// either argument is null.
			int index = Collections.binarySearch(portList, portIndex);
			if(index >= 0) {
				data = portList.get(index);
			}
		}
		return data;
	}
	
	/**
	 * detemine the port info fibre
	 * @param portDetailList,hgIscsiIndex PortDetail list,host group data
	 */
	public static boolean isFibrePort(List<SJmoPortDetail> portDetailList, SJmoHostGroupIndex hgIscsiIndex) {
		boolean result = false;
		// The host group's port is wrapped as a port index and looked up; a null input is logged
		// at info level and gives false.
		if(null != portDetailList && null != hgIscsiIndex) {
			SJmoPortIndex portIndex = new SJmoPortIndex();
			portIndex.setSPort(hgIscsiIndex.getSPort());
			SJmoPortDetail portDetail = (SJmoPortDetail) SJctrIscsiUtility.getPortInfoByPortIndex(portDetailList,
					portIndex);
			if (portDetail != null && isFibrePort(portDetail)) {
				// only fibre ports count
				result = true;
				
			}
		}else {
			SJctrLogUty.info("SJctrRsgUtility", "isFibrePort",
					"portDetailList or hgIscsiIndex is null.");
		}
		return result;

	}

	/**
	 * detemine the port info iscsi
	 * @param portDetailList,hgIscsiIndex PortDetail list,host group data
	 */
	public static boolean isIscsiPort(List<SJmoPortDetail> portDetailList, SJmoHostGroupIndex hgIscsiIndex) {
		boolean result = false;
		if(null != portDetailList && null != hgIscsiIndex) {
			SJmoPortIndex portIndex = new SJmoPortIndex();
			portIndex.setSPort(hgIscsiIndex.getSPort());
			SJmoPortDetail portDetail = (SJmoPortDetail) SJctrIscsiUtility.getPortInfoByPortIndex(portDetailList,
					portIndex);
			if (portDetail != null && isIscsiPort(portDetail)) {
				// only iSCSI ports count
				result = true;
				
			}
		}else {
			SJctrLogUty.info("SJctrRsgUtility", "isIscsiPort",
					"portDetailList or hgIscsiIndex is null.");
		}
		return result;

	}

	/**
	 * Does the LDEV information list contain a reserved Virtual LDEV ID?
	 * @param ldevInfoList LDEV information
	 */
	public static boolean isVirtualLdevIdListReserve(List<SJctrRsgLdevInfo> ldevInfoList){
		boolean result = false;
		// A null list throws; an empty list gives false.
		if(null == ldevInfoList) {
			SJctrLogUty.error("SJctrRsgUtility", "isVirtualLdevIdListReserve",
					"ldevInfoList is null.") ;
			SJctrError err = new SJctrError(207, 22, 107001) ;
			SJcException exp = err.createException() ;
			throw exp ;
		}
		for(SJctrRsgLdevInfo checkLdev:ldevInfoList) {
			// The loop stops at the first reserved ID; an entry whose VLDEV is null throws in
			// isVirtualLdevIdReserve.
			result = isVirtualLdevIdReserve(checkLdev.getVLDEV());
			if(result) {
				break;
			}
		}
		return result;
	}

	/**
	 * Is the Virtual LDEV ID reserved?
	 * @param ldevInfo HUVM LDEV information
	 */
	public static boolean isVirtualLdevIdReserve(SJmoHUVMVirtualLdev ldevInfo){ 
		boolean result = false;	
		if(null == ldevInfo) {
			SJctrLogUty.error("SJctrRsgUtility", "isVirtualLdevIdReserve",
					"ldevInfo is null.") ;
			SJctrError err = new SJctrError(207, 22, 107001) ;
			SJcException exp = err.createException() ;
			throw exp ;
		}
		
		SJmoLdevIndex virtualLdev = ldevInfo.getVirtualLdev();
		if(virtualLdev.getSCu() != '\u00ff') {
			result = true;
		}
		return result;
	}

	/**
	 * Is HUVM Flag ON?
	 * @param ldevInfoList LDEV information
	 */
	public static boolean isVirtualLdevListHuvmOn(List<SJctrRsgLdevInfo> ldevInfoList){ 
		boolean result = false;
		if(null == ldevInfoList) {
			SJctrLogUty.error("SJctrRsgUtility", "isVirtualLdevHuvmOff",
					"ldevInfoList is null.") ;
			SJctrError err = new SJctrError(207, 22, 107001) ;
			SJcException exp = err.createException() ;
			throw exp ;
		}
		for(SJctrRsgLdevInfo checkLdev:ldevInfoList) {
			result = isVirtualLdevHuvmOn(checkLdev.getVLDEV());
			if(result) {
				break;
			}
		}
		return result;

	}
	/**
	 * Is HUVM Flag ON?
	 * @param ldevInfo HUVM LDEV information
	 */
	public static boolean isVirtualLdevHuvmOn(SJmoHUVMVirtualLdev ldevInfo){
		boolean result = false;	
		if(null == ldevInfo) {
			SJctrLogUty.error("SJctrRsgUtility", "isVirtualLdevListHuvmOn",
					"ldevInfo is null.") ;
			SJctrError err = new SJctrError(207, 22, 107001) ;
			SJcException exp = err.createException() ;
			throw exp ;
		}
		
		// The attribute short is promoted to int with sign extension, and masking with ~0x7fff
		// (0xFFFF8000) leaves -32768 exactly when bit 15 of the short is set, and 0 otherwise. For
		// example, 0x8000 as a short is -32768 and passes.
		short vAttrHuvm = ldevInfo.getSVAttrHuvm();
		if((vAttrHuvm & ~0x7fff)
				== -32768) { 
			result = true;
		}
		return result;
	}
	/**
	 * Is HUVM Flag OFF?
	 * @param ldevInfoList LDEV information
	 */
	public static boolean isVirtualLdevListHuvmOff(List<SJctrRsgLdevInfo> ldevInfoList){ 
		boolean result = false;
		if(null == ldevInfoList) {
			SJctrLogUty.error("SJctrRsgUtility", "isVirtualLdevListHuvmOff",
					"ldevInfoList is null.") ;
			SJctrError err = new SJctrError(207, 22, 107001) ;
			SJcException exp = err.createException() ;
			throw exp ;
		}
		for(SJctrRsgLdevInfo checkLdev:ldevInfoList) {
			result = isVirtualLdevHuvmOff(checkLdev.getVLDEV());
			if(result) {
				break;
			}
		}
		return result;

	}
	/**
	 * Is HUVM Flag OFF?
	 * @param ldevInfo HUVM LDEV information
	 */
	public static boolean isVirtualLdevHuvmOff(SJmoHUVMVirtualLdev ldevInfo){
		boolean result = false;	
		if(null == ldevInfo) {
			SJctrLogUty.error("SJctrRsgUtility", "isVirtualLdevHuvmOff",
					"ldevInfo is null.") ;
			SJctrError err = new SJctrError(207, 22, 107001) ;
			SJcException exp = err.createException() ;
			throw exp ;
		}
		
		short vAttrHuvm = ldevInfo.getSVAttrHuvm();
		// Exact negation of isVirtualLdevHuvmOn: true when bit 15 of the attribute short is clear.
		if((vAttrHuvm & ~0x7fff)
				!= -32768) {
			result = true;
		}
		return result;
	}

	/**
	 * Does the list contain a VLDEV whose attribute is not normal?
	 * @param ldevInfoList LDEV information
	 */
	public static boolean isVirtualLdevIdListNotNormal(List<SJctrRsgLdevInfo> ldevInfoList) {
		boolean result = false;
		if(null == ldevInfoList) {
			SJctrLogUty.error("SJctrRsgUtility", "isVirtualLdevIdListNotNormal",
					"ldevInfoList is null.") ;
			SJctrError err = new SJctrError(207, 22, 107001) ;
			SJcException exp = err.createException() ;
			throw exp ;
		}
		for(SJctrRsgLdevInfo checkLdev:ldevInfoList) {
			boolean isNormal = isVirtualLdevIdNormal(checkLdev.getVLDEV());
			if(!isNormal) {
				result = true;
				break;
			}
		}
		return result;
	}
	/**
	 *  state of VLDEV ID info, normal?
	 * @param ldevInfo HUVM LDEV information
	 */
	public static boolean isVirtualLdevIdNormal(SJmoHUVMVirtualLdev ldevInfo) { 
		boolean result = false;
		if(null == ldevInfo) {
			SJctrLogUty.error("SJctrRsgUtility", "isVirtualLdevIdNotNormal",
					"ldevInfo is null.") ;
			SJctrError err = new SJctrError(207, 22, 107001) ;
			SJcException exp = err.createException() ;
			throw exp ;
		}
		short vAttrHuvm = ldevInfo.getSVAttrHuvm();
		// Normal means bit 15 set with bits 14 and 13 clear. For example, 0x8000 is normal, while
		// 0xA000, which also has bit 13 set, is not.
		if((vAttrHuvm & ~0x7fff)
				== -32768 &&
				(vAttrHuvm & 0x4000)
				== 0 &&
				(vAttrHuvm & 0x2000)
				== 0) 
		{
			result = true;
		}
		return result;

	}

	/**
	 * Does the list contain a VLDEV that is not reserved?
	 * @param ldevInfoList LDEV information
	 */
	public static boolean isVirtualLdevListNotReserve(List<SJctrRsgLdevInfo> ldevInfoList) {
		boolean result = false;
		if(null == ldevInfoList) {
			SJctrLogUty.error("SJctrRsgUtility", "isVirtualLdevListNotReserve",
					"ldevInfoList is null.") ;
			SJctrError err = new SJctrError(207, 22, 107001) ;
			SJcException exp = err.createException() ;
			throw exp ;
		}
		for(SJctrRsgLdevInfo checkLdev:ldevInfoList) {
			boolean isReserve = isVirtualLdevReserve(checkLdev.getVLDEV());
			if(!isReserve) {
				result = true;
				break;
			}
		}
		return result;

	}
	/**
	 * Is the VLDEV reserved? 
	 * @param ldevInfo HUVM LDEV information
	 */
	public static boolean isVirtualLdevReserve(SJmoHUVMVirtualLdev ldevInfo) {
		boolean result = false;
		if(null == ldevInfo) {
			SJctrLogUty.error("SJctrRsgUtility", "isVirtualLdevNotReserve",
					"ldevInfo is null.") ;
			SJctrError err = new SJctrError(207, 22, 107001) ;
			SJcException exp = err.createException() ;
			throw exp ;
		}
		
		short vAttrHuvm = ldevInfo.getSVAttrHuvm();
		// Here, reserved means bit 15 set, bit 14 clear and bit 13 set, as in 0xA000; 8192 is
		// 0x2000, the value the mask leaves when bit 13 is on. This test differs from
		// isVirtualLdevIdReserve, which checks the CU of the virtual ID.
		if((vAttrHuvm & ~0x7fff)
				== -32768 &&
				(vAttrHuvm & 0x4000)
				== 0 &&
				(vAttrHuvm & 0x2000)
				== 8192) 
		{
			result = true;
		}
		return result;
	}
	
	/**
	 * Does the list contain an LDEV with LU paths?
	 *  @param ldevInfoList LDEV information
	 */
	public static boolean isMappingLuPath(List<SJctrRsgLdevInfo> ldevInfoList) {
		boolean result = false;
		if(null == ldevInfoList) {
			SJctrLogUty.error("SJctrRsgUtility", "isMappingLuPath",
					"ldevInfoList is null.") ;
			SJctrError err = new SJctrError(207, 22, 107001) ;
			SJcException exp = err.createException() ;
			throw exp ;
		}
		for(SJctrRsgLdevInfo checkLdev:ldevInfoList) {
			// One LDEV with at least one LU path makes the whole list count as mapped.
			int luPathNum = checkLdev.getILUPathNumber();
			if(luPathNum > 0) {
				result = true;
				break;
			}
		}
		return result;
		
	}
	
	/**
	 * Does any of the host groups have LU paths?
	 *  @param HostGroupInfoList host group information
	 *  @param PortLuPathList port LUN information
	 */
	public static boolean isMappingHGLuPath(List<SJctrRsgHostGroupInfo> HostGroupInfoList, List<SJmoPortLunInfo> PortLuPathList) {
		boolean result = false;
		if(null != HostGroupInfoList && null != PortLuPathList) {
			for(SJctrRsgHostGroupInfo checkHg:HostGroupInfoList) {
				// Rows not marked as existing are ignored.
				if(!checkHg.isExist()) {
					continue;
				}
				SJmoPortLunInfo portLunInfo = new SJmoPortLunInfo();
				SJmoPortIndex portIndex = new SJmoPortIndex();
				portIndex.setSPort(checkHg.getSPort());
				
				// PortLuPathList must be sorted by port; a port with no LUN entry means this host
				// group has no paths.
				int index = Collections.binarySearch(PortLuPathList, portIndex);
				if(index < 0) {
					continue;
				}
				portLunInfo = PortLuPathList.get(index);
				List<SJmoPortLunDetail> portLunDetailList = portLunInfo.getAlPortLun();
				
				// The result is overwritten for each host group checked, but the loop breaks as
				// soon as it is true, so true is final.
				result = checkPortLunDetailUsedSpecifiedHg(portLunDetailList, checkHg.getSHostGroup());
				if(result){
					break;
				}
			}
			}else {
				// Unlike the counting helpers, a null argument here throws the generic RSG error.
				SJctrLogUty.error("SJctrRsgUtility", "isMappingHGLuPath",
						"HostGroupInfoList or PortLuPathList is null.") ;
				SJctrError err = new SJctrError(207, 22, 107001) ;
				SJcException exp = err.createException() ;
				throw exp ;
			}
		return result;
		
	}
	/**
	 * iSCSI counterpart of isMappingHGLuPath. It skips targets not marked as existing, finds the
	 * port's LUN entries by binary search in the port-sorted list, and reports whether any LUN
	 * uses the target's host-group number. Null inputs throw the generic RSG error through
	 * createRsgException.
	 */
	public static boolean isMappingIscsiLuPath(List<SJctrRsgIscsiTargetInfo> iscsiTargetInfoList, List<SJmoPortLunInfo> portLuPathList) {
	
		if(null != iscsiTargetInfoList && null != portLuPathList) {
			boolean luPathResultIscsi = false;
			
			for(SJctrRsgIscsiTargetInfo checkIscsi:iscsiTargetInfoList) {
				if(!checkIscsi.isExist()) {
					continue;
				}
				SJmoPortIndex portIndex = new SJmoPortIndex();
				portIndex.setSPort(checkIscsi.getSPort());
				SJmoPortLunInfo portLunInfo = new SJmoPortLunInfo();
				int index = Collections.binarySearch(portLuPathList, portIndex);
				if(index < 0) {
					continue;
				}
				portLunInfo = portLuPathList.get(index);
				List<SJmoPortLunDetail> portLunDetailList = portLunInfo.getAlPortLun();
				
				if(checkPortLunDetailUsedSpecifiedHg(portLunDetailList, checkIscsi.getSHostGroup())){
					luPathResultIscsi = true;
					break;
				}
			}
			return luPathResultIscsi;
			
		}else {
			SJctrLogUty.error("SJctrRsgUtility", "isMappingIscsiLuPath",
					"iSCSITargetInfo or PortLunInfo is null.") ;
			throw createRsgException(107001);
		}

	}

	
	/**
	 * Is the specified host group used by any of the port LUN details?
	 */
	public static boolean checkPortLunDetailUsedSpecifiedHg(List<SJmoPortLunDetail> portLunDetailList , short hgId ) {
		boolean result = false;
		if(null == portLunDetailList) {
			SJctrLogUty.error("SJctrRsgUtility", "checkPortLunDetailUsedSpecifiedHg",
					"portLunDetailList is null.") ;
			SJctrError err = new SJctrError(207, 22, 107001) ;
			SJcException exp = err.createException() ;
			throw exp ;
		}
		for(SJmoPortLunDetail portLunDetail:portLunDetailList) {
			// Only the host-group number is compared, because the port is already fixed by the
			// caller's lookup.
			if(portLunDetail.getSHostGroup() == hgId) {
				result = true;
				break;
			}
		}
		return result;
	}
	
	/**
	 * Is the VDKC number of the resource group the default (0)?
	 */
	public static boolean isDefaultVdkcNumber(SJmoRSGInfo targetRsgInfo){
		boolean result = false;
		if(null == targetRsgInfo) {
			SJctrLogUty.error("SJctrRsgUtility", "isDefaultVdkcNumber",
					"targetRsgInfo is null.") ;
			SJctrError err = new SJctrError(207, 22, 107001) ;
			SJcException exp = err.createException() ;
			throw exp ;
		}
		// VDKC 0 is the default and gives true; any other number gives false. The group must carry
		// a vbox index.
		int checkVdkc = targetRsgInfo.getVboxIndex().getIVboxId();
		if(checkVdkc == 0) {
			result = true;
		}
		return result;
	}
	/**
	 * Create Hg data
	 */
	private static SJctrRsgHostGroupInfo createHgTableData(List<SJmoPortHostGroupInfo> hgInfoList, SJmoPortIndex portIndex,
			SJmoHostGroupIndex hgiscsiIndex, SJmoPortDetail portDetail) {
		SJctrRsgHostGroupInfo hgTableInfo = null;
		if(null != hgInfoList && null != portIndex && null != hgiscsiIndex && null != portDetail) {
			// First finds the port's host-group list, then the host group inside it. Both searches
			// are binary, so both lists must be sorted.
			SJmoPortHostGroupInfo portHgInfo = (SJmoPortHostGroupInfo) SJctrIscsiUtility
					.getPortInfoByPortIndex(hgInfoList, portIndex);
			if (portHgInfo != null) {
				List<SJmoHostGroupInfo> hgInfos = portHgInfo.getAlPortHostGroup();
				SJmoHostGroupInfo hgInfo = (SJmoHostGroupInfo) SJctrIscsiUtility
						.getPortInfoByPortIndex(hgInfos, hgiscsiIndex);

				if (hgInfo != null) {
					hgTableInfo = new SJctrRsgHostGroupInfo(hgiscsiIndex, portDetail, hgInfo);
					hgTableInfo.setExist(true);
				} else {
					// Cannot get more information items for this host group
					hgTableInfo = new SJctrRsgHostGroupInfo(hgiscsiIndex, portDetail, null);
					// When the port is known but the host group is not, a row is still produced,
					// with null info and exist set to false.
					hgTableInfo.setExist(false);
				}
			}
		}else {
			SJctrLogUty.info("SJctrRsgUtility", "createHgTableData",
					"hgInfoList or portIndex or hgiscsiIndex or portDetail is null.");
		}
		return hgTableInfo;
	}
	/**
	 * Create Iscsi data
	 */
	private static SJctrRsgIscsiTargetInfo createIscsiTableData(List<SJmoPortIscsiTargetInfo> iscsiInfoList, SJmoPortIndex portIndex, 
			SJmoHostGroupIndex hgiscsiIndex, SJmoPortDetail portDetail) {
	
		SJctrRsgIscsiTargetInfo iscsiTableInfo = null;
		if(null != iscsiInfoList && null != portIndex && null != hgiscsiIndex && null != portDetail) {
			// Same two-step lookup as createHgTableData, but against the port's iSCSI target list.
			SJmoPortIscsiTargetInfo portIscsiInfo = (SJmoPortIscsiTargetInfo) SJctrIscsiUtility.getPortInfoByPortIndex(iscsiInfoList, portIndex);
			if (portIscsiInfo != null) {
				List<SJmoIscsiTargetInfo> iscsiInfos = portIscsiInfo.getAlPortIscsiTarget();
				SJmoIscsiTargetInfo iscsiInfo = (SJmoIscsiTargetInfo) SJctrIscsiUtility.getPortInfoByPortIndex(iscsiInfos, hgiscsiIndex);

				if (null != iscsiInfo) {
					iscsiTableInfo = new SJctrRsgIscsiTargetInfo(hgiscsiIndex, portDetail, iscsiInfo);
					iscsiTableInfo.setExist(true);
				} else {
					//Cannot get more information items for this iSCSI target
					iscsiTableInfo = new SJctrRsgIscsiTargetInfo(hgiscsiIndex, portDetail, null);
					iscsiTableInfo.setExist(false);
				}
			}
		}else {
			SJctrLogUty.info("SJctrRsgUtility", "createIscsiTableData",
					"iscsiInfoList or portIndex or hgiscsiIndex or portDetail is null.");
		}
		return iscsiTableInfo;
	}
	/**
	* Display the VSS model name and Serial No.
	* @param dkc // HUVM VirtualDkc information used for Model name and Serial No
	*/
	public String toDispStringVssModelSerialNo( SJmoHUVMVirtualDkc dkc ){
		String strProduct 	= "?";
		String strSerialNo	= "?";
		if( dkc != null ){
			strProduct 	= dkc.getStrVProductName();
			strSerialNo	= dkc.getStrVSerialNo();
		}
		
		// Always joins the product and the serial number with a space, a slash and a space; a null
		// dkc gives "? / ?".
		return strProduct + " / " + strSerialNo;
	}
	public String getModelSerialNumberStringFromRsgInfo(SJmoRSGInfo rsgInfo, List<SJmoHUVMVirtualDkc> vDkcList) {
		String strProduct 	= "?";
		String strSerialNo	= "?";
		if (null != rsgInfo && null != vDkcList) {
			SJmoHUVMvboxIndex vIndex = rsgInfo.getVboxIndex();
			// vDkcList is binary-searched by the group's vbox index, so it must be sorted in that
			// order; when there is no match, both parts stay "?".
			int vBoxIndex = Collections.binarySearch(vDkcList, vIndex);
			if (vBoxIndex >= 0) {
				SJmoHUVMVirtualDkc vDkcInfo = vDkcList.get(vBoxIndex);
				strProduct = vDkcInfo.getStrVProductName();
				strSerialNo = vDkcInfo.getStrVSerialNo();
			}
		}
		return strProduct + " / " + strSerialNo;
	}
	
	/**
	 * rsg exception
	 */	
	public static SJcException createRsgException(int err) {
		// Builds the same kind of 207/22 error as makeException; only the message number varies.
		return new SJctrError(207,22,err).createException();
	}
	
	/**
	 * A null ldev gives "?:?:?", and an invalid virtual index gives an empty string; otherwise the
	 * virtual LDEV ID is formatted by ldevUtl.
	 */
	public String toDispStringVssLdevID( SJmoHUVMVirtualLdev ldev, SJctrLdevUtility ldevUtl ){
		String rtn = "?:?:?";
		if( ldev != null ) {
			if(ldev.isValidIndexVirtualLdev()){
				rtn = ldevUtl.toLdevDisplay(ldev.getVirtualLdev());
			}
			else {
				rtn = "";
			}
		}
		return rtn;
	}
	
	public String toDispStringVssDeviceName( SJmoHUVMVirtualLdev ldev, SJctrLdevUtility ldevUtl ){
		String rtn = "?";
		if( ldev != null ) {
			// When the HUVM bit (bit 15) is clear there is nothing to show, so the result is
			// empty.
			if( (ldev.getSVAttrHuvm() & ~0x7fff) == 0 )	// HUVMビットが0の場合（未設定）
				return "";
			// Virtual info must be set (flag 1) for a name to be shown; otherwise the result is
			// empty.
			if(ldev.getSVInfflag() == 1 )
			{
				String strEmu = getVssEmuType(ldevUtl, ldev.getIVEmulation() );
				rtn= strEmu;
				// Example: emulation OPEN-V with a LUSE count of 2 and CVS set gives
				// "OPEN-V*2-CVS"; a count of 0 adds no star part.
				int iLun = ldev.getByVLuse();
				if( iLun > 0 )
					rtn += "*" + iLun;
				if( ldev.isVCvs() )
					rtn += "-CVS";
			}
			else
				rtn= "";
		}
		return rtn;
	}
	
	/**
	 * Prefers ldevUtl's own emulation name and falls back to the local table only when ldevUtl
	 * returns "?". The table codes are hex strings parsed with radix 16 before comparison; with no
	 * match, "?" stays.
	 */
	private String getVssEmuType( SJctrLdevUtility ldevUtl, int iEmu ) {
		String rtn = ldevUtl.toEmuDisplay(iEmu);
		if( rtn.equals("?") ) {
			for( int i = 0; i < strVssEmu.length; i++ ) {
				// The loop does not stop at a match; each code appears once in the table, so at
				// most one entry applies.
				int iData = Integer.parseInt( strVssEmu[i][0], 16);
				if( iEmu == iData )
					rtn = strVssEmu[i][1];
			}
		}
		return rtn;
	}
	
	public String toDispStringVssSsid(SJmoHUVMVirtualLdev ldev){
		String rtn = "?";
		if( ldev != null ) {
			if( (ldev.getSVAttrHuvm() & ~0x7fff) == 0 )	// HUVMビットが0の場合（未設定）
				return "";
			// The SSID is shown as hex only when virtual info is set; otherwise the result is
			// empty.
			if(ldev.getSVInfflag() == 1 )
				rtn= SJctrComUtility.toHexString(ldev.getIVSsid(), 4, true);
			else
				rtn= "";
		}
		return rtn;
	}
	public String toDispStringVssAttribute(SJmoHUVMVirtualLdev ldev){
		String rtn = "?";
		if( ldev != null ) {
			rtn= "";
			if( (ldev.getSVAttrHuvm() & ~0x7fff) == 0 )	// HUVMビットが0の場合（未設定）
				return rtn;
			// HA_RESERVED is shown when bit 13 is set alongside the HUVM bit; otherwise the result
			// is empty, and a null ldev gives "?".
			if( (ldev.getSVAttrHuvm() & 0x2000) > 0)
				rtn=guidanceHandle.getGuidance("HA_RESERVED");

		}
		return rtn;
	}
	public String toDispStringVssHUVMMode(SJmoHUVMVirtualLdev ldev){
		String rtn = "?";
		if( ldev != null ) {
			// ENABLED whenever bit 15 is set, whatever the other bits are; otherwise DISABLED.
			if( (ldev.getSVAttrHuvm() & ~0x7fff) != 0 )	// HUVMビットが1の場合（設定済み）
				rtn = guidanceHandle.getGuidance("ENABLED");
			else
				rtn = guidanceHandle.getGuidance("DISABLED");
		}
		return rtn;
	}
	/**
	 * Returns a list of zero or one virtual LDEVs that match index, taken from a basic-data map
	 * keyed by connector class. The cached list must be sorted in the order index compares in; a
	 * missing map entry gives an empty list.
	 */
	public static List getTargetVssLdevList( Object index, Map<Class<?>, List<?>> basicData) {
		List rtn = new ArrayList<SJmoHUVMVirtualLdev>();
		List<SJmoHUVMVirtualLdev> vssLdevList = (List<SJmoHUVMVirtualLdev>) basicData.get(SJmoGetHUVMVirtualLdev.class);
		if( vssLdevList != null ) {
			int vssLdevIndex = Collections.binarySearch(vssLdevList, index);
			if( vssLdevIndex >= 0 ){
				SJmoHUVMVirtualLdev VssLdev = vssLdevList.get(vssLdevIndex);
				rtn.add(VssLdev);
			}
		}
		return rtn;
	}
	
	/**
	 * Does the list contain a VLDEV ID that is not reserved?
	 * @param ldevInfoList LDEV information
	 */
	public static boolean isVirtualLdevIdListNotReserve(List<SJctrRsgLdevInfo> ldevInfoList){
		boolean result = false;
		if(null == ldevInfoList) {
			SJctrLogUty.error("SJctrRsgUtility", "isVirtualLdevIdListNotReserve",
					"ldevInfoList is null.") ;
			SJctrError err = new SJctrError(207, 22, 107001) ;
			SJcException exp = err.createException() ;
			throw exp ;
		}
		for(SJctrRsgLdevInfo checkLdev:ldevInfoList) {
			// Uses the CU-based reserve test, whereas isVirtualLdevListNotReserve uses the
			// attribute bits.
			boolean isReserve = isVirtualLdevIdReserve(checkLdev.getVLDEV());
			if(!isReserve) {
				result = true;
				break;
			}
		}
		return result;
	}
	
	/**
	 * Does the list contain a VLDEV whose virtual information is set?
	 * @param ldevInfoList LDEV information
	 */
	public static boolean isVirtualLdevInfoListSet(List<SJctrRsgLdevInfo> ldevInfoList){ 
		boolean result = false;
		if(null == ldevInfoList) {
			SJctrLogUty.error("SJctrRsgUtility", "isVirtualLdevInfoListSet",
					"ldevInfoList is null.") ;
			SJctrError err = new SJctrError(207, 22, 107001) ;
			SJcException exp = err.createException() ;
			throw exp ;
		}
		for(SJctrRsgLdevInfo checkLdev:ldevInfoList) {
			result = isVirtualLdevInfoSet(checkLdev.getVLDEV());
			if(result) {
				break;
			}
		}
		return result;

	}
	
	/**
	 * Does the Virtual LDEV information exist?
	 * @param ldevInfo HUVM LDEV information
	 */
	public static boolean isVirtualLdevInfoSet(SJmoHUVMVirtualLdev ldevInfo){
		boolean result = false;	
		if(null == ldevInfo) {
			SJctrLogUty.error("SJctrRsgUtility", "isVirtualLdevInfoSet",
					"ldevInfo is null.") ;
			SJctrError err = new SJctrError(207, 22, 107001) ;
			SJcException exp = err.createException() ;
			throw exp ;
		}
		
		short vInfflag = ldevInfo.getSVInfflag();
		// Only flag value 1 counts as set; any other value, including 0, does not.
		if(vInfflag == 1) {
			result = true;
		}
		return result;
	}
	
	/**
	 * Does the list contain a VLDEV whose virtual information is not set?
	 * @param ldevInfoList LDEV information
	 */
	public static boolean isVirtualLdevInfoListNotSet(List<SJctrRsgLdevInfo> ldevInfoList) { 
		boolean result = false;
		if(null == ldevInfoList) {
			SJctrLogUty.error("SJctrRsgUtility", "isVirtualLdevInfoListNotSet",
					"ldevInfoList is null.") ;
			SJctrError err = new SJctrError(207, 22, 107001) ;
			SJcException exp = err.createException() ;
			throw exp ;
		}
		for(SJctrRsgLdevInfo checkLdev:ldevInfoList) {
			boolean isSet = isVirtualLdevInfoSet(checkLdev.getVLDEV());
			if(!isSet) {
				result = true;
				break;
			}
		}
		return result;

	}
	/**
	 * Does the list contain a VLDEV whose ID differs from the LDEV ID?
	 * @param ldevInfoList LDEV information
	 */
	public static boolean isVirtualLdevIdListNotSameLdevId( List<SJctrRsgLdevInfo> ldevInfoList){
		boolean result = false;
		if(null == ldevInfoList) {
			SJctrLogUty.error("SJctrRsgUtility", "isVirtualLdevIdListNotSameLdevId",
					"ldevInfoList is null.") ;
			SJctrError err = new SJctrError(207, 22, 107001) ;
			SJcException exp = err.createException() ;
			throw exp ;
		}
		for(SJctrRsgLdevInfo checkLdev:ldevInfoList) {
			boolean sameLdevId = isVirtualLdevIdSameLdevId(checkLdev.getVLDEV());
			if(!sameLdevId) {
				result = true;
				break;
			}
		}
		return result;
	}
	/**
	 * Does the list contain a VLDEV whose ID is the same as the LDEV ID?
	 * @param ldevInfoList LDEV information
	 */
	public static boolean isVirtualLdevIdListSameLdevId(List<SJctrRsgLdevInfo> ldevInfoList){ 
		boolean result = false;
		if(null == ldevInfoList) {
			SJctrLogUty.error("SJctrRsgUtility", "isVirtualLdevIdListSameLdevId",
					"ldevInfoList is null.") ;
			SJctrError err = new SJctrError(207, 22, 107001) ;
			SJcException exp = err.createException() ;
			throw exp ;
		}
		for(SJctrRsgLdevInfo checkLdev:ldevInfoList) {
			result = isVirtualLdevIdSameLdevId(checkLdev.getVLDEV());
			if(result) {
				break;
			}
		}
		return result;

	}
	/**
	 * is the VLDEV info same with the LDEV info
	 * @param ldevInfo HUVM LDEV information
	 */
	public static boolean isVirtualLdevIdSameLdevId(SJmoHUVMVirtualLdev ldevInfo){ 

			boolean result = false;

			if(null == ldevInfo) {
				SJctrLogUty.error("SJctrRsgUtility", "isVirtualLdevIdSameLdevId",
						"ldevInfo is null.") ;
				SJctrError err = new SJctrError(207, 22, 107001) ;
				SJcException exp = err.createException() ;
				throw exp ;
			}
			SJmoLdevIndex virtualLdev = ldevInfo.getVirtualLdev();
			// Compares the virtual LDEV ID with the LDEV's own index; equality means the virtual
			// ID matches the real one.
			if(virtualLdev.getIndex() == ldevInfo.getIndex()) {
				result = true;
			}
			return result;


	}
	
	/**
	 *Are there any quorum disks? 
	 * @param ldevInfoList LDEV Information list
	 */
	public static boolean isIncludeQuorumDisk(List<SJctrRsgLdevInfo> ldevInfoList) { 
		boolean result = false;
		if(null == ldevInfoList) {
			SJctrLogUty.error("SJctrRsgUtility", "isIncludeQuorumDisk",
					"ldevInfoList is null.") ;
			SJctrError err = new SJctrError(207, 22, 107001) ;
			SJcException exp = err.createException() ;
			throw exp ;
		}
		
		for(SJctrRsgLdevInfo checkLdev:ldevInfoList) {
			// Rows whose LDEV detail was not found are skipped here and in the other isInclude
			// checks, so an LDEV without detail never blocks an operation.
			if(!checkLdev.isExist()) { 
				//Ignore if the LDEV information cannot be acquired
				continue;
			}
			boolean quorum = checkLdev.getBLockVolume();
			if(quorum) {
				result = true;
				break;
			}
		}
		return result;

	}
	
	/**
	 *Is there a journal volume? 
	 * @param ldevInfoList LDEV Information list
	 */
	public static boolean isIncludeJournalVolume(List<SJctrRsgLdevInfo> ldevInfoList) { 
		boolean result = false;
		if(null == ldevInfoList) {
			SJctrLogUty.error("SJctrRsgUtility", "isIncludeJournalVolume",
					"ldevInfoList is null.") ;
			SJctrError err = new SJctrError(207, 22, 107001) ;
			SJcException exp = err.createException() ;
			throw exp ;
		}
		for(SJctrRsgLdevInfo checkLdev:ldevInfoList) {
			if(!checkLdev.isExist()) {
				//Ignore if the LDEV information cannot be acquired
				continue;
			}
			boolean jnl	= checkLdev.getbJNLVolume();
			if(jnl) {
				 result = true;
				 break;
			}
		}
		return result;
	}
	
	/**
	 *Is there a migration volume? 
	 * @param ldevInfoList LDEV Information list
	 */
	public static boolean isIncludeMigrationVolume(List<SJctrRsgLdevInfo> ldevInfoList) { 
		boolean result = false;
		if(null == ldevInfoList) {
			SJctrLogUty.error("SJctrRsgUtility", "isIncludeMigrationVolume",
					"ldevInfoList is null.") ;
			SJctrError err = new SJctrError(207, 22, 107001) ;
			SJcException exp = err.createException() ;
			throw exp ;
		}
		for(SJctrRsgLdevInfo checkLdev:ldevInfoList) {
			if(!checkLdev.isExist()) {
				//Ignore if the LDEV information cannot be acquired
				continue;
			}
			boolean migration = checkLdev.getbOdmVol();
			if(migration) {
				result = true;
				break;
			}
		}
		return result;
	}
	
	/**
	 *Is there a Mainframe Volume? 
	 * @param ldevInfoList LDEV Information list
	 */
	public static boolean isIncludeMFVolume(List<SJctrRsgLdevInfo> ldevInfoList) { 
		boolean result = false;
		if(null == ldevInfoList) {
			SJctrLogUty.error("SJctrRsgUtility", "isIncludeMFVolume",
					"ldevInfoList is null.") ;
			SJctrError err = new SJctrError(207, 22, 107001) ;
			SJcException exp = err.createException() ;
			throw exp ;
		}
		for(SJctrRsgLdevInfo checkLdev:ldevInfoList) {
			if(!checkLdev.isExist()) {
				//Ignore if the LDEV information cannot be acquired
				continue;
			}
			boolean mf	= checkLdev.getbMfVolume();
			if(mf) {
				result = true;
				break;
			}
		}
		return result;
	}
	
	/**
	 *Is there a Middle Volume? 
	 * @param ldevInfoList LDEV Information list
	 */
	public static boolean isIncludeMiddleVolume(List<SJctrRsgLdevInfo> ldevInfoList) { 
		boolean result = false;
		if(null == ldevInfoList) {
			SJctrLogUty.error("SJctrRsgUtility", "isIncludeMiddleVolume",
					"ldevInfoList is null.") ;
			SJctrError err = new SJctrError(207, 22, 107001) ;
			SJcException exp = err.createException() ;
			throw exp ;
		}
		for(SJctrRsgLdevInfo checkLdev:ldevInfoList) {
			if(!checkLdev.isExist()) {
				//Ignore if the LDEV information cannot be acquired
				continue;
			}
			boolean middle = checkLdev.getbMiddleVolume();
			if(middle) {
				result = true;
				break;
			}
		}
		return result;
	}
	
	/**
	Does the list contain a Virtual LDEV whose VDKC number is not 0? 
	 * @param ldevInfoList LDEV Information list
	 */
	public static boolean isVdkcNumberListNotZero(List<SJctrRsgLdevInfo> ldevInfoList) { 
		boolean result = false;
		if(null == ldevInfoList) {
			SJctrLogUty.error("SJctrRsgUtility", "isVdkcNumberListNotZero",
					"ldevInfoList is null.") ;
			SJctrError err = new SJctrError(207, 22, 107001) ;
			SJcException exp = err.createException() ;
			throw exp ;
		}
		for(SJctrRsgLdevInfo checkLdev:ldevInfoList) {
			result = isVdkcNumberNotZero(checkLdev.getVLDEV());
			if(result) {
				break;
			}
		}
		
		return result;

	}
	/**
	 * Is the VDKC number of the Virtual LDEV not 0?
	 * @param ldevInfo HUVM LDEV information
	 */
	public static boolean isVdkcNumberNotZero( SJmoHUVMVirtualLdev ldevInfo){
		boolean result = false;
		if(null == ldevInfo) {
			SJctrLogUty.error("SJctrRsgUtility", "isVdkcNumberNotZero",
					"ldevInfo is null.") ;
			SJctrError err = new SJctrError(207, 22, 107001) ;
			SJcException exp = err.createException() ;
			throw exp ;
		}
		// Any VDKC other than 0 gives true.
		int vbox = ldevInfo.getVBoxIndex().getIVboxId();
		if(vbox != 0	) {
			result = true;
		}
		return result;
	}
	


	/**
	 * Reason why the HUVM ON operation is disabled (0 if permitted)
	 * @param ldevInfoList LDEV information list
	 * @param lc license container
	 */
	public static int checkOperationHuvmOn(List<SJctrRsgLdevInfo> ldevInfoList, SJctrLicenseContainer lc) {
		// 0 means permitted; any other value is the reason code of the first check that failed.
		int result = 0; // operation be permitted
		if(null == ldevInfoList) {
			SJctrLogUty.error("SJctrRsgUtility", "checkOperationHuvmOn",
					"ldevInfoList is null.") ;
			SJctrError err = new SJctrError(207, 22, 107001) ;
			SJcException exp = err.createException() ;
			throw exp ;
		}
		if(null == lc) {
			SJctrLogUty.error("SJctrRsgUtility", "checkOperationHuvmOn",
					"lc is null.") ;
			SJctrError err = new SJctrError(207, 22, 107001) ;
			SJcException exp = err.createException() ;
			throw exp ;
		}
		
		// The license is checked before anything else; without it, 65536 is returned even if the
		// LDEVs would also fail other checks.
		boolean isLicense = lc.checkPP(SJctrLicenseContainer.PPID_RSG);
		if(!isLicense) {
			SJctrLogUty.info("SJctrRsgUtility", "checkOperationHuvmOn","license is not enable.");
			result = 65536;
			return result;
		}
		
		// The order of the checks fixes which code is reported when several apply: mainframe
		// 16384, middle 32768, LU path 32, migration 16, journal 8, quorum 4. For example, a list
		// with both a journal volume and a quorum disk returns 8.
		boolean isMf = isIncludeMFVolume(ldevInfoList);
		if(isMf) {
			SJctrLogUty.info("SJctrRsgUtility", "checkOperationHuvmOn","ldevInfoList include mf Volume.");
			result = 16384;
			return result;
		}
		boolean isMiddle = isIncludeMiddleVolume(ldevInfoList);
		if(isMiddle) {
			SJctrLogUty.info("SJctrRsgUtility", "checkOperationHuvmOn","ldevInfoList include middle Volume.");
			result = 32768;
			return result;
		}
		
		boolean isMapLunPath = isMappingLuPath( ldevInfoList);
		if(isMapLunPath) {
			SJctrLogUty.info("SJctrRsgUtility", "checkOperationHuvmOn","ldevInfoList include lun path mapping.");
			result = 32;
			return result;
		}
		
		boolean isMigration = isIncludeMigrationVolume(ldevInfoList);
		if(isMigration) {
			SJctrLogUty.info("SJctrRsgUtility", "checkOperationHuvmOn","ldevInfoList include migration volume.");
			result = 16;
			return result;
		}
		
		boolean isJournal = isIncludeJournalVolume(ldevInfoList);
		if(isJournal) {
			SJctrLogUty.info("SJctrRsgUtility", "checkOperationHuvmOn","ldevInfoList include journal volume.");
			result = 8;
			return result;
		}
		boolean isQuorum = isIncludeQuorumDisk(ldevInfoList);
		if(isQuorum) {
			SJctrLogUty.info("SJctrRsgUtility", "checkOperationHuvmOn","ldevInfoList include quorum disk.");
			result = 4;
			return result;
		}
		return result;
	}
	
	/**
	 * Reason why the HUVM OFF operation is disabled (0 if permitted)
	 * @param ldevInfoList LDEV information list
	 */
	public static int checkOperationHuvmOff(List<SJctrRsgLdevInfo> ldevInfoList) {
		int result = 0; // operation be permitted
		if(null == ldevInfoList) {
			SJctrLogUty.error("SJctrRsgUtility", "checkOperationHuvmOff",
					"ldevInfoList is null.") ;
			SJctrError err = new SJctrError(207, 22, 107001) ;
			SJcException exp = err.createException() ;
			throw exp ;
		}
		// Only the attribute check applies here; any VLDEV not in the normal state gives 64.
		boolean isNotNormal = isVirtualLdevIdListNotNormal(ldevInfoList);
		if(isNotNormal) {
			SJctrLogUty.info("SJctrRsgUtility", "checkOperationHuvmOff","ldevInfoList include attr is not normal.");
			result = 64;
			return result;
		}
		return result;
	}
	
	/**
	 * Reason why the Virtual LDEV ID reserve with HUVM OFF operation is disabled (0 if permitted)
	 * @param ldevInfoList LDEV information list
	 */
	public static int checkOperationVirtualLdevIdReserveHuvmOff(List<SJctrRsgLdevInfo> ldevInfoList) {
		int result = 0; // operation be permitted
		if(null == ldevInfoList) {
			SJctrLogUty.error("SJctrRsgUtility", "checkOperationVirtualLdevIdReserveHuvmOff",
					"ldevInfoList is null.") ;
			SJctrError err = new SJctrError(207, 22, 107001) ;
			SJcException exp = err.createException() ;
			throw exp ;
		}
		// Uses the same single attribute check as checkOperationHuvmOff.
		boolean isNotNormal = isVirtualLdevIdListNotNormal(ldevInfoList);
		if(isNotNormal) {
			SJctrLogUty.info("SJctrRsgUtility", "checkOperationVirtualLdevIdReserveHuvmOff","ldevInfoList include attr is not normal.");
			result = 64;
			return result;
		}
		return result;
	}
	
	/**
	 * Reason why the Virtual LDEV ID reserve and Virtual LDEV info set operation is disabled (0 if permitted)
	 * @param ldevInfoList LDEV information list
	 */
	public static int checkOperationVirtualLdevIdReserveVirtualLdevInfoSet(List<SJctrRsgLdevInfo> ldevInfoList) {
		int result = 0; // operation be permitted
		if(null == ldevInfoList) {
			SJctrLogUty.error("SJctrRsgUtility", "checkOperationVirtualLdevIdReserveVirtualLdevInfoSet",
					"ldevInfoList is null.") ;
			SJctrError err = new SJctrError(207, 22, 107001) ;
			SJcException exp = err.createException() ;
			throw exp ;
		}
		boolean isNotNormal = isVirtualLdevIdListNotNormal(ldevInfoList);
		if(isNotNormal) {
			SJctrLogUty.info("SJctrRsgUtility", "checkOperationVirtualLdevIdReserveVirtualLdevInfoSet","ldevInfoList include attr is not normal.");
			result = 64;
			return result;
		}
		return result;
	}
	/**
	 * Reason why the Virtual LDEV ID release and Virtual LDEV info remove operation is disabled (0 if permitted)
	 * @param ldevInfoList LDEV information list
	 */
	public static int checkOperationVirtualLdevIdReleaseVirtualLdevInfoRemove(List<SJctrRsgLdevInfo> ldevInfoList) {
		int result = 0; // operation be permitted
		if(null == ldevInfoList) {
			SJctrLogUty.error("SJctrRsgUtility", "checkOperationVirtualLdevIdReleaseVirtualLdevInfoRemove",
					"ldevInfoList is null.") ;
			SJctrError err = new SJctrError(207, 22, 107001) ;
			SJcException exp = err.createException() ;
			throw exp ;
		}
		
		// Release and remove use the LU path, migration, journal and quorum checks in that order,
		// without the license, mainframe or middle-volume checks.
		boolean isMapLunPath = isMappingLuPath( ldevInfoList);
		if(isMapLunPath) {
			SJctrLogUty.info("SJctrRsgUtility", "checkOperationVirtualLdevIdReleaseVirtualLdevInfoRemove","ldevInfoList include lun path mapping.");
			result = 32;
			return result;
		}
		
		boolean isMigration = isIncludeMigrationVolume(ldevInfoList);
		if(isMigration) {
			SJctrLogUty.info("SJctrRsgUtility", "checkOperationVirtualLdevIdReleaseVirtualLdevInfoRemove","ldevInfoList include migration volume.");
			result = 16;
			return result;
		}
		
		boolean isJournal = isIncludeJournalVolume(ldevInfoList);
		if(isJournal) {
			SJctrLogUty.info("SJctrRsgUtility", "checkOperationVirtualLdevIdReleaseVirtualLdevInfoRemove","ldevInfoList include journal volume.");
			result = 8;
			return result;
		}
		boolean isQuorum = isIncludeQuorumDisk(ldevInfoList);
		if(isQuorum) {
			SJctrLogUty.info("SJctrRsgUtility", "checkOperationVirtualLdevIdReleaseVirtualLdevInfoRemove","ldevInfoList include quorum disk.");
			result = 4;
			return result;
		}
		return result;
	}
	
	/**
	 * Reason why the Virtual LDEV ID reserve operation is disabled (0 if permitted)
	 * @param ldevInfoList LDEV information list
	 */
	public static int checkOperationVirtualLdevIdReserve(List<SJctrRsgLdevInfo> ldevInfoList) {
		int result = 0; // operation be permitted
		if(null == ldevInfoList) {
			SJctrLogUty.error("SJctrRsgUtility", "checkOperationVirtualLdevIdReserve",
					"ldevInfoList is null.") ;
			SJctrError err = new SJctrError(207, 22, 107001) ;
			SJcException exp = err.createException() ;
			throw exp ;
		}
		boolean isNotNormal = isVirtualLdevIdListNotNormal(ldevInfoList);
		if(isNotNormal) {
			SJctrLogUty.info("SJctrRsgUtility", "checkOperationVirtualLdevIdReserve","ldevInfoList include attr is not normal.");
			result = 64;
			return result;
		}
		return result;
	}
	/**
	 * Reason why the Virtual LDEV ID release operation is disabled (0 if permitted)
	 * @param ldevInfoList LDEV information list
	 */
	public static int checkOperationVirtualLdevIdRelease(List<SJctrRsgLdevInfo> ldevInfoList ) {
		int result = 0; // operation be permitted
		if(null == ldevInfoList) {
			SJctrLogUty.error("SJctrRsgUtility", "checkOperationVirtualLdevIdRelease",
					"ldevInfoList is null.") ;
			SJctrError err = new SJctrError(207, 22, 107001) ;
			SJcException exp = err.createException() ;
			throw exp ;
		}
		
		boolean isMapLunPath = isMappingLuPath( ldevInfoList);
		if(isMapLunPath) {
			SJctrLogUty.info("SJctrRsgUtility", "checkOperationVirtualLdevIdRelease","ldevInfoList include lun path mapping.");
			result = 32;
			return result;
		}
		
		boolean isMigration = isIncludeMigrationVolume(ldevInfoList);
		if(isMigration) {
			SJctrLogUty.info("SJctrRsgUtility", "checkOperationVirtualLdevIdRelease","ldevInfoList include migration volume.");
			result = 16;
			return result;
		}
		
		boolean isJournal = isIncludeJournalVolume(ldevInfoList);
		if(isJournal) {
			SJctrLogUty.info("SJctrRsgUtility", "checkOperationVirtualLdevIdRelease","ldevInfoList include journal volume.");
			result = 8;
			return result;
		}
		boolean isQuorum = isIncludeQuorumDisk(ldevInfoList);
		if(isQuorum) {
			SJctrLogUty.info("SJctrRsgUtility", "checkOperationVirtualLdevIdRelease","ldevInfoList include quorum disk.");
			result = 4;
			return result;
		}
		return result;
	}
	/**
	 * Reason why the Virtual LDEV info set operation is disabled (0 if permitted)
	 * @param ldevInfoList LDEV information list
	 */
	public static int checkOperationVirtualLdevInfoSet(List<SJctrRsgLdevInfo> ldevInfoList) {
		int result = 0; // operation be permitted
		if(null == ldevInfoList) {
			SJctrLogUty.error("SJctrRsgUtility", "checkOperationVirtualLdevInfoSet",
					"ldevInfoList is null.") ;
			SJctrError err = new SJctrError(207, 22, 107001) ;
			SJcException exp = err.createException() ;
			throw exp ;
		}
		// The attribute check runs first and gives 64; the LU path check follows and gives 32.
		boolean isNotNormal = isVirtualLdevIdListNotNormal(ldevInfoList);
		if(isNotNormal) {
			SJctrLogUty.info("SJctrRsgUtility", "checkOperationVirtualLdevInfoSet","ldevInfoList include attr is not normal.");
			result = 64;
			return result;
		}
		boolean isMapLunPath = isMappingLuPath( ldevInfoList);
		if(isMapLunPath) {
			SJctrLogUty.info("SJctrRsgUtility", "checkOperationVirtualLdevInfoSet","ldevInfoList include lun path mapping.");
			result = 32;
			return result;
		}
		return result;
	}
	/**
	 * Reason why the Virtual LDEV info remove operation is disabled (0 if permitted)
	 * @param ldevInfoList LDEV information list
	 */
	public static int checkOperationVirtualLdevInfoRemove(List<SJctrRsgLdevInfo> ldevInfoList) {
		int result = 0; // operation be permitted
		if(null == ldevInfoList) {
			SJctrLogUty.error("SJctrRsgUtility", "checkOperationVirtualLdevInfoRemove",
					"ldevInfoList is null.") ;
			SJctrError err = new SJctrError(207, 22, 107001) ;
			SJcException exp = err.createException() ;
			throw exp ;
		}
		boolean isMapLunPath = isMappingLuPath( ldevInfoList);
		if(isMapLunPath) {
			SJctrLogUty.info("SJctrRsgUtility", "checkOperationVirtualLdevInfoRemove","ldevInfoList include lun path mapping.");
			result = 32;
			return result;
		}
		
		boolean isMigration = isIncludeMigrationVolume(ldevInfoList);
		if(isMigration) {
			SJctrLogUty.info("SJctrRsgUtility", "checkOperationVirtualLdevInfoRemove","ldevInfoList include migration volume.");
			result = 16;
			return result;
		}
		
		boolean isJournal = isIncludeJournalVolume(ldevInfoList);
		if(isJournal) {
			SJctrLogUty.info("SJctrRsgUtility", "checkOperationVirtualLdevInfoRemove","ldevInfoList include journal volume.");
			result = 8;
			return result;
		}
		boolean isQuorum = isIncludeQuorumDisk(ldevInfoList);
		if(isQuorum) {
			SJctrLogUty.info("SJctrRsgUtility", "checkOperationVirtualLdevInfoRemove","ldevInfoList include quorum disk.");
			result = 4;
			return result;
		}
		return result;
	}
	

	/**
	 * Create use Virtual LDEV id list
	 * @param dc
	 * @return Virtual LDEV ID index list 
	 */
	public static Set<Integer> createUseVLdevIndexListVdkc(SJctrDataController dc, SJmoHUVMvboxIndex vBoxIndex) {
		
		// Both arguments are required; the virtual LDEV cache must exist too, because
		// getSJmoHUVMVirtualLdev throws otherwise.
		if(null == dc || null == vBoxIndex) {
			SJctrLogUty.error("SJctrRsgUtility", "createUseVLdevIndexList","Argument is null.") ;
			SJctrError err = new SJctrError(207, 22, 107001) ;
			SJcException exp = err.createException() ;
			throw exp ;
		}
		Set<Integer> LdevIndexList = new HashSet<>();
		List<SJmoHUVMVirtualLdev> vLdevList =getSJmoHUVMVirtualLdev(dc);
					
		for (SJmoHUVMVirtualLdev vLdev : vLdevList) {
			// Collects the virtual LDEV index of every entry in the same VDKC whose virtual ID is
			// reserved by the CU test; the set drops repeats.
			if(vBoxIndex.getIVboxId() == vLdev.getVBoxIndex().getIVboxId() && isVirtualLdevIdReserve(vLdev)) {		
				LdevIndexList.add(vLdev.getVirtualLdev().getIndex());
			}
		}
		return LdevIndexList;		
	}
	
	/**
	 * Setting FooterButton Finish's change flag 
	 * @param dc 
	 */
	public static void setFinishChangeCheck(SJctrDataController dc, boolean changeCheckFlg) {
		if(null != dc) {
			// Each level (controller, footer, button) may be missing; the flag is set only when
			// all three exist, and otherwise nothing happens.
			SJctrFooterDataModel footer = (SJctrFooterDataModel)dc.getDataObjectModel("COM_FOOTER");
			if(null != footer) {
				SJctrButtonDataModel finishButton = footer.getFooterButtonObject(SJctrFooterDataModel.Button.FINISH);
				if(null != finishButton) {
					finishButton.setChangeCheck(changeCheckFlg);
				}
			}
		}
	}
	
	/**
	 * Get transient info Display strings
	 * @param vLdev
	 * @param ldevUtl
	 * @param haPairMgr
	 */
	public String toDispStringVssLdevIdTransient( SJmoHUVMVirtualLdev vLdev, SJctrLdevUtility ldevUtl, SJmoHAPairVolInfoMgr haPairMgr) {
		String rtn = "?:?:?";
		if( vLdev != null && ldevUtl != null && haPairMgr != null) {
			if(vLdev.isValidIndexVirtualLdev()){
				rtn = ldevUtl.toLdevDisplay(vLdev.getVirtualLdev());
				// TRANSIENT is appended only when HUVM is on, the VDKC is 0, the virtual ID equals
				// the LDEV ID, and the HA pair manager has no pair for this LDEV index.
				if(isVirtualLdevHuvmOn(vLdev) 
						&& !isVdkcNumberNotZero(vLdev)
						&& isVirtualLdevIdSameLdevId(vLdev)
						&& ( haPairMgr.getHAPairVolInfo( vLdev.getIndex() ) == null ) ) {
					rtn = rtn + "(" + guidanceHandle.getGuidance("TRANSIENT") + ")";
				}
			}
			else {
				rtn = "";
			}
		}
		return rtn;
	}
	
	/**
	 * Calculate the lead time
	 */
	public static int getLeadTime(int applySize, double progressUnit, double progressTime) {
		int ret = 1;
		// A non-positive time gives 1.
		if(progressTime <= 0) {
			return ret;
		}
		
		if(progressUnit <= 0 || applySize <= 0) {
			// Without a usable size or unit, the time alone is rounded up to whole units of 1000;
			// for example, 2500 gives 3.
			ret = (int)Math.ceil( progressTime /1000);
			return ret;
		}
		
		// applySize is promoted to double, so this is real division. Example: size 10, unit 4 and
		// time 1500 give ceil(2.5) = 3 units, then ceil(3 * 1500 / 1000) = ceil(4.5) = 5.
		double unitNum = Math.ceil( applySize / progressUnit);
		ret = (int)Math.ceil( unitNum * progressTime /1000);
		return ret;
	}
	
	/**
	 * Determine system-provided resource groups
	 */
	public static boolean isSysRsg(SJmoRSGInfo rsgInfo) {
		if(null == rsgInfo) {
			SJctrLogUty.error("SJctrRsgUtility", "isSysRsg", "rsgInfo is null.") ;
			throw makeException(107001);
		}
		
		boolean ret=false;
		
		String rsgName = rsgInfo.getRsgName();
		int rsgId = rsgInfo.getRsgId();
		// Both the ID 1023 and the exact name must match; a group with that name but another ID is
		// not treated as a system group.
		if(rsgId == 1023 
				&& rsgName.equals("NAS_Platform_System_RSG")) 
		{
			ret=true;
		}
		return ret;
	}

	/**
	 * make exception
	 */
	public static SJcException makeException(int errCode) {
		return makeError(errCode).createException();
	}
	
	/**
	 * make error
	 */
	public static SJctrError makeError(int errCode) {
		// Every error from these factories uses 207 and 22 with a varying message number, the same
		// layout convRsgLogicalErr inspects.
		SJctrError err = new SJctrError( 207, 22, errCode);
		return err;
	}
	
	
}
