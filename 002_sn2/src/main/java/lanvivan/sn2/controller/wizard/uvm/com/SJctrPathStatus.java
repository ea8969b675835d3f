/*
 * Reduces raw path status codes to a few summary states and picks one state to show for a group of
 * paths. changeAboutStatus maps a detail code to a summary value. That value is set as a bit index
 * in a BitSet, so one holder collects every state its paths reported until clearStatus runs.
 * getPrincipalStatus turns that set into one value by a fixed priority, and
 * getPrincipalDeviceStatus may first add a destage bit.
 */
package lanvivan.sn2.controller.wizard.uvm.com;

import java.util.BitSet;

public class SJctrPathStatus {

	/**
	 * Summary values double as bit indexes in mStatus, so each must be distinct and non-negative.
	 */
	public static final int ST_NA = 0;
	public static final int ST_NORMAL= 1;
	public static final int ST_DISCONNECT = 2;
	public static final int ST_CHECKING = 3;
	public static final int ST_UNKNOWN = 4;
	public static final int ST_DESTAGE = 5;
	public static final int ST_PURGE = 6;
	public static final int ST_PURGE_FAILED = 7;
	public static final int ST_WARNING = 8;
	public static final int ST_BLOCKADE = 9;
	public static final int ST_DESTAGE_FAILED = 10;
	
	public static final int ST_PATH_NA = 0;
	public static final int ST_PATH_INDEFINITE = 1;
	public static final int ST_PATH_UNDETECTION_AR = 2;
	public static final int ST_PATH_BLOCKADE = 3;
	public static final int ST_PATH_SETTING_CHANGE = 4;
	public static final int ST_PATH_SIZE_REDUCE = 5;
	public static final int ST_PATH_NOT_READY = 6;
	public static final int ST_PATH_ILLEGAL_REQ = 7;
	public static final int ST_PATH_CMD_ABORT = 8;
	public static final int ST_PATH_DEV_BUSY = 9;
	public static final int ST_PATH_DEV_RESERVE = 10;
	public static final int ST_PATH_RESPONSE_ERR = 11;
	public static final int ST_PATH_TIMEOUT = 12;
	public static final int ST_PATH_INITIATOR = 13;
	public static final int ST_PATH_RCU_TARGET = 14;
	public static final int ST_PATH_ATR_UNKNOWN = 15;
	public static final int ST_PATH_INTERNAL_ERR = 16;
	public static final int ST_PATH_TARGET_ERROR = 17;
	public static final int ST_PATH_UNAVAILABLE = 18;
	public static final int ST_PATH_BACKOFF = 19;
	public static final int ST_PATH_DEVICE_CHK_ERR = 20;
	public static final int ST_PATH_MEDIUM_ERR = 21;
	public static final int ST_PATH_DEVICETROUBLE = 22;
	public static final int ST_PATH_UNMOUNTING = 23;
	public static final int ST_PATH_ILLEGALPARAM = 24;
	public static final int ST_PATH_NOTACCESSPATH = 25;
	public static final int ST_PATH_OTHERS = 26;
	public static final int ST_PATH_DESTAGE_FAILED = 27;
	
	/**
	 * The top two bits (mask 0xC0) set a code's group: 0x40 is normal, 0x80 disconnected, 0xC0
	 * checking, and both clear means an error code; the low bits only tell variants apart.
	 */
	public static final int ST_PATH_NORMAL = 0x40;
	public static final int ST_PATH_STANDBY = 0x41;
	public static final int ST_PATH_PASSIVE = 0x42;
	public static final int ST_PATH_ADDLDEV = 0x43;
	public static final int ST_PATH_LINK_DOWN = 0x44;
	public static final int ST_PATH_LINK_DOWN_PASSIVE = 0x45;
	public static final int ST_PATH_CHECKING = 0xC0;
	public static final int ST_PATH_DISCONNECT = 0x80;
	
	private static final int PS_OFF = 0x40;
	
	public static int MAX_PROGRESS = 100;
	public static int MIN_PROGRESS = 1;
	
	private BitSet mStatus;
	
	public SJctrPathStatus(){
		super();
		mStatus = new BitSet();
	}
	
	public void clearStatus(){
		mStatus.clear();
	}
	
	/**
	 * Returns the live set, not a copy, so changes the caller makes show up in this holder.
	 */
	public BitSet getStatusSet(){
		return mStatus;
	}
	
	public static int changeAboutStatus(int detailStatus){
		
		// ステータス分類
		
		if(detailStatus == ST_PATH_NA){
		} else if((detailStatus & ST_PATH_CHECKING) == PS_OFF){
			// Example: ST_PATH_LINK_DOWN 0x44 & 0xC0 is 0x40, so it becomes ST_NORMAL.
			detailStatus = ST_NORMAL;
		} else if((detailStatus & ST_PATH_CHECKING) == ST_PATH_DISCONNECT){
			detailStatus = ST_DISCONNECT;
		} else if((detailStatus & ST_PATH_CHECKING) == ST_PATH_CHECKING){
			detailStatus = ST_CHECKING;
		} else if(detailStatus == ST_PATH_DESTAGE_FAILED) {
			// 27 also has both top bits clear, so this test must come before the blockade rule
			// below.
			detailStatus = ST_DESTAGE_FAILED;
		} else if((detailStatus & 0xC0) == ST_NA){
			// Only codes with both top bits clear get here, so every nonzero code not handled
			// above, such as ST_PATH_TIMEOUT 12, becomes ST_BLOCKADE; only zero comes back
			// unchanged.
			detailStatus = ST_BLOCKADE;
		}
		
		return detailStatus;
	}
	
	// 状態設定メソッド
	public void setDetailStatus(int detailStatus){
		mStatus.set(changeAboutStatus(detailStatus));
	}
	
	/**
	 * ステータス設定メソッド
	 * @param Status
	 */
	public void setStatus(int Status) {
		mStatus.set(Status);
	}
	
	/**
	 * 主要ステータス取得
	 * @return
	 */
	public int getPrincipalStatus(){
		return getPrincipalStatus(mStatus);
	}
	
	/**
	 * Adds ST_DESTAGE when volume bit 0x40 is set, progress lies from MIN_PROGRESS to
	 * MAX_PROGRESS, and a normal path was seen; the bit stays in mStatus afterwards. Example:
	 * volStatus 0x41 with progress 50 on {NORMAL} gives ST_DESTAGE, while progress 0 or a negative
	 * byte gives ST_NORMAL.
	 */
	public int getPrincipalDeviceStatus(int volStatus,byte destageProgress){
		
		// 状態表示変換
		if(((volStatus & 0x40) != 0 )
				&& (destageProgress <= MAX_PROGRESS) 
				&& (destageProgress >= MIN_PROGRESS)
				&& mStatus.get(ST_NORMAL)){
			mStatus.set(ST_DESTAGE);
		}
		 
		int ret = getPrincipalStatus();
		
		return ret;
	}
	
	/**
	 * MainからClient側への状態変換 
	 * @param Status 変換対象のステータス
	 * @return 変換結果のステータス
	 */
	public int changeStatusMainToClient(int Status) {
		// Link-down codes are shown as their plain forms, 0x44 as 0x40 and 0x45 as 0x42; other
		// codes pass through unchanged.
		if(Status == ST_PATH_LINK_DOWN) {
			Status = ST_PATH_NORMAL;
		} else if(Status == ST_PATH_LINK_DOWN_PASSIVE) {
			Status = ST_PATH_PASSIVE;
		}
		return Status;
	}
	
	public static int getPrincipalStatus(BitSet statusSum){
		int ret = SJctrPathStatus.ST_NA;
		if(statusSum != null){
			// Clears bit 0 in the caller's own set, so ST_NA never counts toward the mixed-state
			// test; null or empty input gives ST_NA.
			statusSum.clear(SJctrPathStatus.ST_NA);
			
			// チェック中
			if(statusSum.get(ST_CHECKING)){
				ret = ST_CHECKING;
			
			// デステージ中
			} else if(statusSum.get(ST_DESTAGE)){
				ret = ST_DESTAGE;
			
			// パージ中
			} else if(statusSum.get(ST_PURGE)){
				ret = ST_PURGE;
			
			// パージ失敗
			} else if(statusSum.get(ST_PURGE_FAILED)){
				ret = ST_PURGE_FAILED;
			
			// 複数状態混在
			} else if(statusSum.cardinality() > 1){
				// The four states checked above win even when mixed with others; otherwise any two
				// bits, such as ST_NORMAL and ST_BLOCKADE, give ST_WARNING before any single state
				// is checked.
				ret = ST_WARNING;
			// 正常
			} else if(statusSum.get(ST_NORMAL)){
				ret = ST_NORMAL;
			
			// 切断
			} else if(statusSum.get(ST_DISCONNECT)){
				ret = ST_DISCONNECT;
			// デステージ失敗
			} else if(statusSum.get(ST_DESTAGE_FAILED)){
				ret = ST_DESTAGE_FAILED;
			// 閉塞
			} else if(statusSum.get(ST_BLOCKADE)) {
				ret = ST_BLOCKADE;
			} else if(statusSum.get(ST_WARNING)){
				ret = ST_WARNING;
			} else if(statusSum.get(ST_UNKNOWN)){
				ret = ST_UNKNOWN;
			}
		}
		// A lone bit above ST_DESTAGE_FAILED, which setStatus can set, matches no branch and gives
		// ST_NA.
		return ret;
	}
}
