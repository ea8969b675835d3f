/*
 * Apply controller for the per-port kind changes of port editing: security switch, channel speed,
 * fibre address and fibre topology. The sub wizard hands it four lists through setApplyList;
 * getSetList joins them for the base apply controller, and getLeadTime sizes the wait from their
 * total count. The static methods convert channel speeds between user values and RMI values and
 * answer, from a table of package type and SFP rows, which speeds a package supports.
 */
package lanvivan.sn2.controller.wizard.lunm.editports;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import lanvivan.serverux.dataimpl.SetChannelSpeed;
import lanvivan.serverux.dataimpl.SetFibreAddress;
import lanvivan.serverux.dataimpl.SetFibreTopology;
import lanvivan.serverux.dataimpl.SetSecuritySwitchInfo;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;

/**
 * ポート編集アプライコントローラクラス
 *
 */
public class SJctrEditPortsKindAC extends SJctrApplyController {

	/** LUNMの基準時間(固定値) **/
	private static final int LUNM_BASE_TIME = 30;
	/** チェックの実行時間(固定値) **/
	private static final int CHECK_TIME = 5;

    /**
     * Empty lists by default, so getSetList and getLeadTime work before setApplyList is called.
     */
    List<SetSecuritySwitchInfo> mSetSecuritySwitchInfoList = new ArrayList<SetSecuritySwitchInfo>();
    List<SetChannelSpeed> mSetChannelSpeedList = new ArrayList<SetChannelSpeed>();
    List<SetFibreAddress> mSetFibreAddressList = new ArrayList<SetFibreAddress>();
    List<SetFibreTopology> mSetFibreTopologyList = new ArrayList<SetFibreTopology>();

    /**
     *  適用リスト数に対するリードタイムの係数
     */
    private static final double COEFFICIENT = 0.003;

    /** 結果情報 */
    List<SJctrError> resultData = null;

    /** チャネル速度(RMIのEnum値に変換) (コントローラ内で使う)*/
    public static final byte CHANGEPORT_CHANNEL_SPEED_1GBPS = 1;
    /** チャネル速度(RMIのEnum値に変換) (コントローラ内で使う)*/
    public static final byte CHANGEPORT_CHANNEL_SPEED_2GBPS = 2;
    /** チャネル速度(RMIのEnum値に変換) (コントローラ内で使う)*/
    public static final byte CHANGEPORT_CHANNEL_SPEED_AUTO = 3;
    /** チャネル速度(RMIのEnum値に変換) (コントローラ内で使う)*/
    public static final byte CHANGEPORT_CHANNEL_SPEED_RESERVE = 4;
    /** チャネル速度(RMIのEnum値に変換) (コントローラ内で使う)*/
    public static final byte CHANGEPORT_CHANNEL_SPEED_4GBPS = 5;
    /** チャネル速度(RMIのEnum値に変換) (コントローラ内で使う)*/
    public static final byte CHANGEPORT_CHANNEL_SPEED_8GBPS = 7;
    /** チャネル速度(RMIのEnum値に変換) (コントローラ内で使う)*/
    public static final byte CHANGEPORT_CHANNEL_SPEED_10GBPS = 10;
    /** チャネル速度(RMIのEnum値に変換) (コントローラ内で使う)*/
    public static final byte CHANGEPORT_CHANNEL_SPEED_16GBPS = 16;
    /** チャネル速度(RMIのEnum値に変換) (コントローラ内で使う)*/
    public static final byte CHANGEPORT_CHANNEL_SPEED_32GBPS = 32;

    /** パッケージ種別:ESCON 4port */
    public static final byte PKGTYPE_ESCON_4PORT                =100;
    /** パッケージ種別:FICON 4port 4G */
    public static final byte PKGTYPE_FICON_4PORT_4G             =101;
    /** パッケージ種別:CHT 8port 4G */
    public static final byte PKGTYPE_CHT_8PORT_4G               =102;
    /** パッケージ種別:CHT 4port 4G */
    public static final byte PKGTYPE_CHT_4PORT_4G               =105;
    /** パッケージ種別:FICON 8port 8G */
    public static final byte PKGTYPE_FICON_8PORT_8G             =106;
    /** パッケージ種別:CHT 8port 8G */
    public static final byte PKGTYPE_CHT_8PORT_8G               =107;
    /** パッケージ種別:CHT 4port 8G */
    public static final byte PKGTYPE_CHT_4PORT_8G               =108;
    /** パッケージ種別:FCoE 4port 10G */
    public static final byte PKGTYPE_FCOE_4PORT_10G             =110;
    /** パッケージ種別:FC 4port 16G */
    public static final byte PKGTYPE_FC_4PORT_16G               =118;
    /** パッケージ種別:FC 2port 16G */
    public static final byte PKGTYPE_FC_2PORT_16G               =119;
    /** パッケージ種別:iSCSI 2 port 10G OPT */
    public static final byte PKGTYPE_ISCSI_2PORT_10G_OPT        =120;
    /** パッケージ種別:iSCSI 2 port 10G COP */
    public static final byte PKGTYPE_ISCSI_2PORT_10G_COP        =121;
    /** パッケージ種別:FC 4port 32G */
    public static final byte PKGTYPE_FC_4PORT_32G               =125;

    /** SFPの種類:判別無し */
    public static final byte SFP_SPEED_DO_NOT_CARE             = -1;
    /** SFPの種類:16G */
    public static final byte SFP_SPEED_16G                     =16;
    /** SFPの種類:32G */
    public static final byte SFP_SPEED_32G                     =32;


    /**
     * 適用を行うリストの登録
     * @param setSecuritySwitchInfoList セキュリティスイッチの情報リスト
     * @param setChannelSpeedList チャネルスピードの情報リスト
     * @param setFibreAddressList ファイアーアドレスの情報リスト
     * @param setFibreTopologyList コントローラFC/スイッチ接続の情報リスト
     */
    public void setApplyList(List<SetSecuritySwitchInfo> setSecuritySwitchInfoList,
		    			     List<SetChannelSpeed> setChannelSpeedList,
		    		    	 List<SetFibreAddress> setFibreAddressList,
		    		    	 List<SetFibreTopology> setFibreTopologyList) {
    	// The lists are kept by reference, and none may be null, since getSetList calls size() on
    	// each.
    	mSetSecuritySwitchInfoList = setSecuritySwitchInfoList;
    	mSetChannelSpeedList = setChannelSpeedList;
    	mSetFibreAddressList = setFibreAddressList;
    	mSetFibreTopologyList = setFibreTopologyList;
    }

    @Override
    public ArrayList<?> getSetList() {
    	// The capacity is the total count; items are joined in the order security, speed, address,
    	// topology.
    	int applySize = mSetSecuritySwitchInfoList.size() + mSetChannelSpeedList.size() +
    			        mSetFibreAddressList.size() + mSetFibreTopologyList.size();
        ArrayList<Object> applyList = new ArrayList<Object>(applySize);
        applyList.addAll(mSetSecuritySwitchInfoList);
        applyList.addAll(mSetChannelSpeedList);
        applyList.addAll(mSetFibreAddressList);
        applyList.addAll(mSetFibreTopologyList);
        return applyList;
    }

    @Override
    protected List<SJctrError> getResultData() {
    	return resultData;
    }

    @Override
    public int getLeadTime() {
    	ArrayList<?> applylist = getSetList();
	    	// Example: 100 items give 30 + 0.3 + 5 = 35.3, rounded up to 36; no items give exactly
	    	// 35, and any non-empty list gives at least 36.
	    	double leadtime = LUNM_BASE_TIME + applylist.size()*COEFFICIENT + CHECK_TIME;
	    	leadtime = Math.ceil(leadtime);
    	return (int)leadtime;
    }

    /**
     * <p>チャネルスピードをUserのValueからRMIのValueに変換する</p>
     * @param userSpeed ユーザー指定のチャネルスピード
     * @param dkcSpeed SPort毎のチャネルスピード
     */
    public static byte getChannelSpeedToRmi(byte userSpeed, byte dkcSpeed) {
    	// Fixed speeds map to the same number, so 8 Gbps (7) stays 7. Only AUTO depends on the DKC
    	// value: 3 for DKC 0, 1, 2, 4, 7, 10, 16 or 32, 4 for DKC 5 or 6, and 0 for any other DKC
    	// value. Any other user value, RESERVE (4) included, returns 0.
    	byte rmiSpeed=0;
    	if (userSpeed == CHANGEPORT_CHANNEL_SPEED_1GBPS) {
        	rmiSpeed =  1;
    	} else if (userSpeed == CHANGEPORT_CHANNEL_SPEED_2GBPS) {
        	rmiSpeed =  2;
    	} else if (userSpeed == CHANGEPORT_CHANNEL_SPEED_4GBPS) {
        	rmiSpeed =  5;
    	} else if (userSpeed == CHANGEPORT_CHANNEL_SPEED_8GBPS) {
        	rmiSpeed =  7;
    	} else if (userSpeed == CHANGEPORT_CHANNEL_SPEED_10GBPS) {
        	rmiSpeed =  10;

    	} else if (userSpeed == CHANGEPORT_CHANNEL_SPEED_16GBPS) {
        	rmiSpeed =  16;
    	} else if (userSpeed == CHANGEPORT_CHANNEL_SPEED_32GBPS) {
        	rmiSpeed =  32;

    	} else if (userSpeed == CHANGEPORT_CHANNEL_SPEED_AUTO) {
    		// DKC側の速度値によりAUTOかRESERVEを決める
    		if (dkcSpeed == 0 ||
    			dkcSpeed == 1 ||
    			dkcSpeed == 2 ||
    			dkcSpeed == 4 ||
    			dkcSpeed == 7 ||
    			dkcSpeed == 10 ||
    			dkcSpeed == 16 ||
    			dkcSpeed == 32 ) {
        		// Example: user AUTO with DKC 7 returns 3, and with DKC 5 returns 4.
        		rmiSpeed =  3;
        	} else if (dkcSpeed == 5 ||
        			   dkcSpeed == 6) {
            	rmiSpeed =  4;
        	}
    	}

		return rmiSpeed;
    }

    /**
     * <p>チャネルスピードをRMIのValueからUserのValueに変換する</p>
     * @param rmiSpeed チャネルスピード
     */
    public static byte getUserChannelSpeedFromRmi(byte rmiSpeed) {
    	// Maps 1, 2, 3, 5, 7, 10, 16 and 32 to the same user value; RMI 4 and any unlisted value
    	// return 0.
    	byte userSpeed=0;
    	if (rmiSpeed == 1) {
    		userSpeed = CHANGEPORT_CHANNEL_SPEED_1GBPS;
    	} else if (rmiSpeed == 2) {
    		userSpeed = CHANGEPORT_CHANNEL_SPEED_2GBPS;
    	} else if (rmiSpeed == 5) {
    		userSpeed = CHANGEPORT_CHANNEL_SPEED_4GBPS;
    	} else if (rmiSpeed == 7) {
    		userSpeed = CHANGEPORT_CHANNEL_SPEED_8GBPS;
    	} else if (rmiSpeed == 10) {
    		userSpeed = CHANGEPORT_CHANNEL_SPEED_10GBPS;

    	} else if (rmiSpeed == 16) {
    		userSpeed = CHANGEPORT_CHANNEL_SPEED_16GBPS;
    	} else if (rmiSpeed == 32) {
    		userSpeed = CHANGEPORT_CHANNEL_SPEED_32GBPS;
    	} else if (rmiSpeed == 3) {
    		userSpeed = CHANGEPORT_CHANNEL_SPEED_AUTO;
    	}
		return userSpeed;
    }

    /**
     * <p>指定のチャネルスピードをその機器がサポートしているか確認する</p>
     */
    public static boolean isSupportChannelSpeed(byte pakageType, byte sfpDataTransferRate, byte speed){
    	// True only if speed appears in a table row matched for this package and SFP; a package
    	// with no row gives false for every speed.
    	boolean result = false;

    	// パッケージタイプ毎にサポートしている速度を検索
    	List<Byte> dataList = getSupportChannelSpeed(pakageType,sfpDataTransferRate);

    	// 有効データか判定
        for(Byte data : dataList) {
    		if (data.byteValue() == speed) {
    			result = true;
    			break;
    		}
    	}
    	return result;
    }

    /**
     * Each row holds the package type, then the SFP rate, then from index 2 on the user speeds it
     * supports. SFP_SPEED_DO_NOT_CARE lets the row match any SFP value; FC 4port 32G has two rows,
     * told apart by SFP 16 or 32. Package types without a row, such as ESCON and the FICON types,
     * get no speeds.
     */
    static byte[][] SupportChannelSpeedData = {
        // パッケージタイプ(テーブル・定数名) / sfpタイプ / チャネル速度(テーブル)(コントローラ内で使う値)
    	{PKGTYPE_CHT_8PORT_4G,SFP_SPEED_DO_NOT_CARE ,
    		CHANGEPORT_CHANNEL_SPEED_1GBPS,
    		CHANGEPORT_CHANNEL_SPEED_2GBPS,
    		CHANGEPORT_CHANNEL_SPEED_4GBPS,
    		CHANGEPORT_CHANNEL_SPEED_AUTO},
    	{PKGTYPE_CHT_4PORT_4G,SFP_SPEED_DO_NOT_CARE ,
    		CHANGEPORT_CHANNEL_SPEED_1GBPS,
    		CHANGEPORT_CHANNEL_SPEED_2GBPS,
    		CHANGEPORT_CHANNEL_SPEED_4GBPS,
    		CHANGEPORT_CHANNEL_SPEED_AUTO},
    	{PKGTYPE_CHT_8PORT_8G,SFP_SPEED_DO_NOT_CARE,
    		CHANGEPORT_CHANNEL_SPEED_2GBPS,
    		CHANGEPORT_CHANNEL_SPEED_4GBPS,
    		CHANGEPORT_CHANNEL_SPEED_8GBPS,
    		CHANGEPORT_CHANNEL_SPEED_AUTO},
    	{PKGTYPE_CHT_4PORT_8G,SFP_SPEED_DO_NOT_CARE,
    		CHANGEPORT_CHANNEL_SPEED_2GBPS,
    		CHANGEPORT_CHANNEL_SPEED_4GBPS,
    		CHANGEPORT_CHANNEL_SPEED_8GBPS,
    		CHANGEPORT_CHANNEL_SPEED_AUTO},
    	{PKGTYPE_FCOE_4PORT_10G,SFP_SPEED_DO_NOT_CARE,
    		CHANGEPORT_CHANNEL_SPEED_10GBPS},
    	{PKGTYPE_FC_4PORT_16G,SFP_SPEED_DO_NOT_CARE,
    		CHANGEPORT_CHANNEL_SPEED_4GBPS,
    		CHANGEPORT_CHANNEL_SPEED_8GBPS,
    		CHANGEPORT_CHANNEL_SPEED_16GBPS,
    		CHANGEPORT_CHANNEL_SPEED_AUTO},
    	{PKGTYPE_FC_2PORT_16G,SFP_SPEED_DO_NOT_CARE,
    		CHANGEPORT_CHANNEL_SPEED_4GBPS,
    		CHANGEPORT_CHANNEL_SPEED_8GBPS,
    		CHANGEPORT_CHANNEL_SPEED_16GBPS,
    		CHANGEPORT_CHANNEL_SPEED_AUTO},
    	{PKGTYPE_ISCSI_2PORT_10G_OPT,SFP_SPEED_DO_NOT_CARE,
    		CHANGEPORT_CHANNEL_SPEED_10GBPS},
    	{PKGTYPE_ISCSI_2PORT_10G_COP,SFP_SPEED_DO_NOT_CARE,
    		CHANGEPORT_CHANNEL_SPEED_1GBPS,
    		CHANGEPORT_CHANNEL_SPEED_10GBPS,
    		CHANGEPORT_CHANNEL_SPEED_AUTO},
    	{PKGTYPE_FC_4PORT_32G,SFP_SPEED_16G,
    		CHANGEPORT_CHANNEL_SPEED_4GBPS,
    		CHANGEPORT_CHANNEL_SPEED_8GBPS,
    		CHANGEPORT_CHANNEL_SPEED_16GBPS,
    		CHANGEPORT_CHANNEL_SPEED_AUTO},
    	{PKGTYPE_FC_4PORT_32G,SFP_SPEED_32G,
    		CHANGEPORT_CHANNEL_SPEED_8GBPS,
    		CHANGEPORT_CHANNEL_SPEED_16GBPS,
    		CHANGEPORT_CHANNEL_SPEED_32GBPS,
    		CHANGEPORT_CHANNEL_SPEED_AUTO},
    	};

    /**
     * すべての機種がサポートしている可能性のあるチャネル速度を取得する
     * @return すべての機種がサポートしている可能性のあるチャネル速度
     */
    public static List<Byte> getAllSupportChannelSpeed() {
    	// Union of index 2 onward of every row, giving 1, 2, 3, 5, 7, 10, 16 and 32. The HashSet
    	// drops duplicates, so the returned order follows the set's iteration, not the table.
    	List<Byte> result = new ArrayList<Byte>();

    	HashSet<Byte> support = new HashSet<Byte>();

    	for (int pkg=0; pkg<SupportChannelSpeedData.length; pkg++) {
    		// Start at 2 to skip the package type and SFP columns.
    		for (int speed=2; speed<SupportChannelSpeedData[pkg].length; speed++) {
    			support.add(SupportChannelSpeedData[pkg][speed]);
    		}
    	}
    	result.addAll(support);

    	return result;

    }

    /**
     * <p>その機器がサポートしているチャネル速度を受け取って返す</p>
     * @param pakageType パッケージタイプ
     * @param sfpDataTransferRate SFPの転送速度
     * @return そのパッケージがサポートしている速度
     */
    public static List<Byte> getSupportChannelSpeed(byte pakageType, byte sfpDataTransferRate) {
    	List<Byte> result = new ArrayList<Byte>();
    	// Speeds of every matching row are appended. Example: FC 4port 32G with SFP 16 matches
    	// only its first row and returns 5, 7, 16, 3 (4G, 8G, 16G, AUTO); with SFP -1 neither of
    	// its rows matches and the list is empty.
    	for (int pkg=0; pkg<SupportChannelSpeedData.length; pkg++) {
    		if(isValidPackageTypeAndSfp(SupportChannelSpeedData[pkg], pakageType, sfpDataTransferRate)){
	    		for (int speed=2; speed<SupportChannelSpeedData[pkg].length; speed++) {
	    			result.add(SupportChannelSpeedData[pkg][speed]);
	    		}
    		}
    	}
    	return result;
    }

    /**
     * <p>候補のサポートデータが指定のPackageTypeとSFP条件に一致するか判定する</p>
     * @param candidate 判定対象の候補データ
     * @param packageType パッケージタイプ
     * @param sfpDataTransferRate SFP種別
     * @return パッケージタイプとSFP種別が一致したらtrue他はfalse
     */
    private static boolean isValidPackageTypeAndSfp(byte[] candidate, byte packageType, byte sfpDataTransferRate) {
    	// A wildcard row matches any SFP rate passed in; otherwise the row's rate must equal it
    	// exactly.
    	if(candidate[0] == packageType &&
    			(candidate[1]== SFP_SPEED_DO_NOT_CARE ||
    			candidate[1]== sfpDataTransferRate)){
    		return true;
    	}
    	return false;
    }

    /**
     * <p>その機器が"サポートしていない"チャネル速度を受け取って返す</p>
     * @param pakageType パッケージタイプ
     * @param sfpDataTransferRate SFPの転送速度
     * @return そのパッケージがサポートしていない速度
     */
    public static List<Byte> getNotSupportChannelSpeed(byte pakageType, byte sfpDataTransferRate) {
    	// Speeds in the all-speeds list that the package lacks, in that list's order. Example: CHT
    	// 8port 8G supports 2, 5, 7 and 3, so the result holds 1, 10, 16 and 32; a package with no
    	// row gets all eight.
    	List<Byte> result = new ArrayList<Byte>();

    	// すべてのパッケージタイプがサポートしているチャネル速度を取得
    	List<Byte> allSupList = getAllSupportChannelSpeed();

    	// 指定のパッケージがサポートするチャネル速度を取得
    	List<Byte> pkgSupList = getSupportChannelSpeed(pakageType,sfpDataTransferRate);

    	// 全機種のサポートデータから指定のパッケージのサポートデータと同じものを除外する
    	boolean found;
    	for(Byte allSup :allSupList) {
    		found = false;
    		// The inner loop runs to the end even after a match; found only records whether any
    		// match occurred.
    		for (Byte pkgSup :pkgSupList) {
    			if (allSup.byteValue() == pkgSup.byteValue()) {
    				found = true;
    			}
    		}
    		if (!found) {
    			result.add(allSup);
    		}
    	}
    	return result;
    }

}
