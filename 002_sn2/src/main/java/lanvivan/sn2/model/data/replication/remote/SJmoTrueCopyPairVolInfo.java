package lanvivan.sn2.model.data.replication.remote;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Date;

import lanvivan.serverux.dataimpl.RMCPget1PairSummary;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.lu.SJmoLuIndex;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.util.SJmoDataUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * TrueCopyペアボリューム情報を保持するデータクラス。<p>
 *
 */
public class SJmoTrueCopyPairVolInfo extends SJmoReplicationPairVolInfo {

  private static final long serialVersionUID = -1115427481243528817L;

  // ペア単位の、ペアLUの情報
  private SJmoLuIndex pairLU = null;
  // ペアステータス. 本当にペアステータスなのか・・・
  private int iPairStatus = -1;
  // サブペアステータス. 本当にペアステータスなのか・・・
  private int iSubPairStatus = -1;
  // Type Bit.
  private BitSet typeBitSet = new BitSet(32);
  // PairSN
  private String strPairSN = "";
  // PairSSID
  private int iPairSSID = -1;
  // CUFree
  private int iCUFree = -1;
  // セカンダリ側,CUのID
  private int iPairRCUID = -1;
  // セカンダリ側,CUのControllerID
  private int iPairControllerID = -1;
  // 優先順位
  private int iPriority = -1;
  // ボリュームのトラック数
  private int iTracks = -1;
  // ctgID
  private int iCtgId = -1;
  // ペア生成日時
  private Date daPairCreateTime = null;
  // 引き継ぎ日時
  private Date daPairRenewTime = null;
  // コピー処理経過時間
  private long lPairCopyTime = -1;
  // HostフォーマットRecoveryLock時のLDDID (-1の場合ロックなし)
  private int iLockID = -1;
  // SSWS情報
  private int iSSWS = -1;
  // Lockステータス
  private int iLockStatus = -1;
  // Viewerのカラムの説明から多分動作フラグ情報だと思う
  private BitSet behaviorBitSet = new BitSet(32);
  // PairLUSetting!C:FullCopy ,Sync on Host/Unit!PairGroupSetting!I/O:Async on host
  private String strHostPairStatus = "";
  // formatinfo
  private int iFormatinfo = -1;
  // Queu
  private int iQueu = -1;

  //--- Virtual UVM ------
  // Virtual LDEVの使用チェック
  private int iVirtualVolEnable = -1;
  // 仮想DKC S/N
  private String strVirtualDKCSN = "";
  // 仮想DKCのモデルID
  private int iVirtualDKCModelID = -1;
  // PairLDEV(e.g. ldkc:cu:ldev)
  private int iVirtualPairLDEV = -1;
  // 仮想Port番号
  private int iVirtualPairPort = -1;
  // 仮想SSID番号
  private int iVirtualPairSSID = -1;
  // 変換するオプション指定
  private int[] virtualPairOption = null;

  /**
   * Null値で初期設定するコンストラクタ。<p>
   *
   */
  public SJmoTrueCopyPairVolInfo() {
    super();
  }

  /**
   * RMIの生成データを利用して生成するコンストラクタ。<p>
   *
   * @param rmiPairSummary RMI情報
   */
  public SJmoTrueCopyPairVolInfo(RMCPget1PairSummary rmiPairSummary) {
    super();
    // One ParsePosition is shared by both date parses, so its index and error index must be reset
    // before the second parse.
    ParsePosition pos = new ParsePosition(0);
    // HH is the 24-hour field, so the time is read as a 24-hour time without AM/PM.
    DateFormat df = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

    if( rmiPairSummary != null ) {
      // LDEVインデックスの設定
      this.setLdevIndex(
          rmiPairSummary.PairLDKC
          , rmiPairSummary.PairCUNo
          , rmiPairSummary.PairLDEVNo);

      SJmoLuIndex luIndex = new SJmoLuIndex();
      luIndex.setSPort((short)rmiPairSummary.PairLU.PortNo);
      luIndex.setSHostGroup((short)rmiPairSummary.PairLU.GroupNo);
      luIndex.setILUN(rmiPairSummary.PairLU.LUN);
      this.setPairLU(luIndex);

      this.setIPairStatus(rmiPairSummary.PairStatus);
      this.setISubPairStatus(rmiPairSummary.SubPairStatus);

      this.setTypeBitSet(
          SJmoDataUtility.makeIntArrayToBitSet(
              new int[]{rmiPairSummary.Type}, true));

      this.setStrPairSN(rmiPairSummary.PairSN);
      this.setIPairSSID(rmiPairSummary.PairSSID);
      this.setICUFree(rmiPairSummary.CUFree);

      this.setIPairRCUID(rmiPairSummary.PairRCUID);
      this.setIPairControllerID(rmiPairSummary.PairControllerID);

      this.setIPriority(rmiPairSummary.Priority);
      this.setITracks(rmiPairSummary.Tracks);

      // Only the low 10 bits of Async are kept, so the ctgID is limited to 0..1023; for example
      // 0x1405 gives 0x005.
      this.setICtgId(rmiPairSummary.Async & 0x3ff);

      if( rmiPairSummary.getPairCreateTime() != null ) {
        Date daPairCreateTime = df.parse(rmiPairSummary.getPairCreateTime(), pos);
        // A parse failure sets the error index and returns null; the date is then left null
        // without a log entry.
        if( (pos.getErrorIndex() == -1) ) {
          this.setDaPairCreateTime(daPairCreateTime);
        }
      } else {
        SJmoUtility.putLogDetail(
            this.getClass().getSimpleName()
            , "Constructor"
            , "PairCreateTime is Null.");
      }

      if( rmiPairSummary.getPairRenewTime() != null ) {
        // Resetting both fields is required because the create-time parse has moved the index past
        // its text and may have set an error index.
        pos.setIndex(0);
        pos.setErrorIndex(-1);
        Date daPairRenewTime = df.parse(rmiPairSummary.getPairRenewTime(), pos);
        if( pos.getErrorIndex() == -1 ) {
          this.setDaPairRenewTime(daPairRenewTime);
        }
      } else {
        SJmoUtility.putLogDetail(
            this.getClass().getSimpleName()
            , "Constructor"
            , "PairRenewTime is Null.");
      }

      String strPairCopyTime = rmiPairSummary.getPairCopyTime();
      if( strPairCopyTime != null ) {
        // Only the form H:M:S with three non-empty parts is accepted; any other shape leaves the
        // copy time at -1 without a log entry.
        String[] strAry = strPairCopyTime.split(":");
        if( (strAry.length == 3)
            && (strAry[0].length() != 0)
            && (strAry[1].length() != 0)
            && (strAry[2].length() != 0) ) {
          try {
            long lHour  = Long.parseLong(strAry[0]);
            long lMin   = Long.parseLong(strAry[1]);
            long lSec   = Long.parseLong(strAry[2]);

            // The parts are converted to total seconds, e.g. "01:02:03" gives 3 + 120 + 3600 =
            // 3723. Minutes and seconds are not range-checked.
            long lPairCopyTime = lSec + (lMin * 60) + (lHour * 60 * 60);
            this.setLPairCopyTime(lPairCopyTime);
          } catch( NumberFormatException e ) {
            SJmoUtility.putLogDetail(
                this.getClass().getSimpleName()
                , "Constructor"
                , "PairCopyTime is invalid. (" + rmiPairSummary.getPairCopyTime() + ")");
          }
        }
      } else {
        SJmoUtility.putLogDetail(
            this.getClass().getSimpleName()
            , "Constructor"
            , "PairCopyTime is Null.");
      }

      this.setILockID(rmiPairSummary.iLockID);
      this.setISSWS(rmiPairSummary.iSSWS);
      this.setILockStatus(rmiPairSummary.iLockStatus);

      this.setBehaviorBitSet(
          SJmoDataUtility.makeIntArrayToBitSet(
              new int[]{rmiPairSummary.PairOption.Behavior}, true));

      this.setStrHostPairStatus(rmiPairSummary.sHostPairStatus);
      this.setIFormatinfo(rmiPairSummary.Formatinfo);
      this.setIQueu(rmiPairSummary.Queu);

      // 仮想ボリューム情報
      this.setIVirtualVolEnable( rmiPairSummary.Virtual );
      this.setStrVirtualDKCSN( rmiPairSummary.PairSN_V );
      this.setIVirtualDKCModelID( rmiPairSummary.PairModel_V );
      this.setIVirtualPairLDEV( rmiPairSummary.PairLDEV_V );
      // The setter name carries a doubled I; the getter for this value is getIVirtualPairPort.
      this.setIiVirtualPairPort( rmiPairSummary.PairPort_V );
      this.setIVirtualPairSSID( rmiPairSummary.PairSSID_V );
      this.setVirtualPairOption( rmiPairSummary.PairOption_V );

    } else {
      throw SJmoUtility.getException(201
          , 23
          , 107000
          , this.getClass().getSimpleName()
          , "Constructor");
    }
  }


  /**
   * ペアLU情報を取得する。<p>
   *
   * @return ペアLU情報
   */
  public SJmoLuIndex getPairLU() {
    return pairLU;
  }

  /**
   * ペアステータスを取得する。<p>
   *
   * 本当にペアステータスなのか・・・
   *
   * @return ペアステータス
   */
  public int getIPairStatus() {
    return iPairStatus;
  }

  /**
   * サブペアステータスを取得する。<p>
   * 本当にサブペアステータスなのか・・・
   *
   * @return サブペアステータス
   */
  public int getISubPairStatus() {
    return iSubPairStatus;
  }

  /**
   * ペアタイプ情報(BIT情報)を取得する。<p>
   *
   * 本当にペアタイプ情報(BIT情報)なのか・・・
   *
   * @return ペアタイプ情報(BIT情報)
   */
  public BitSet getTypeBitSet() {
    return typeBitSet;
  }

  /**
   * PairSNを取得する。
   * @return PairSN
   */
  public String getStrPairSN() {
    return strPairSN;
  }

  /**
   * PairSSIDを取得する。<p>
   *
   * @return PairSSID
   */
  public int getIPairSSID() {
    return iPairSSID;
  }

  /**
   * CUFreeを取得する。
   * @return CUFree
   */
  public int getICUFree() {
    return iCUFree;
  }

  /**
   * セカンダリ側,CUのIDを取得する。<p>
   * @return PairRCUID
   */
  public int getIPairRCUID() {
    return iPairRCUID;
  }

  /**
   * セカンダリ側,CUのControllerIDを取得する。<p>
   * @return PairControllerID
   */
  public int getIPairControllerID() {
    return iPairControllerID;
  }

  /**
   * 優先順位を取得する。<p>
   * @return Priority 優先順位
   */
  public int getIPriority() {
    return iPriority;
  }

  /**
   * ボリュームのトラック数を取得する。<p>
   * @return Tracks ボリュームのトラック数
   */
  public int getITracks() {
    return iTracks;
  }

  /**
   * ctgIDを取得する。<p>
   *
   * @return CtgId
   */
  public int getICtgId() {
    return iCtgId;
  }

  /**
   * ペア生成日時を取得する。<p>
   * @return PairCreateTime ペア生成日時
   */
  public Date getDaPairCreateTime() {
    return daPairCreateTime;
  }

  /**
   * 引き継ぎ日時を取得する。<p>
   * @return 引き継ぎ日時
   */
  public Date getDaPairRenewTime() {
    return daPairRenewTime;
  }

  /**
   * コピー処理経過時間を取得する。<p>
   * @return コピー処理経過時間(秒)
   */
  public long getLPairCopyTime() {
    return lPairCopyTime;
  }

  /**
   * HostフォーマットRecoveryLock時のLDDIDを取得する。<p>
   * -1の場合ロックなし<p>
   * @return HostフォーマットRecoveryLock時のLDDID (-1の場合ロックなし)
   */
  public int getILockID() {
    return iLockID;
  }

  /**
   * SSWS情報を取得する。<p>
   *
   * @return SSWS情報
   */
  public int getISSWS() {
    return iSSWS;
  }

  /**
   * Lockステータスを取得する。<p>
   *
   * @return Lockステータス
   */
  public int getILockStatus() {
    return iLockStatus;
  }

  /**
   * Viewerのカラムの説明から多分動作フラグ情報だと思う。<p>
   * TODO 要調査
   *
   * @return Viewerのカラムの説明から多分動作フラグ情報だと思う
   */
  public BitSet getBehaviorBitSet() {
    return behaviorBitSet;
  }

  /**
   *  PairLUSetting!C:FullCopy ,Sync on Host/Unit!PairGroupSetting!I/O:Async on host
   *  を取得する。<p>
   *  TODO 利用の有無を調査。
   * @return PairLUSetting!C:FullCopy ,Sync on Host/Unit!PairGroupSetting!I/O:Async on host
   */
  public String getStrHostPairStatus() {
    return strHostPairStatus;
  }

  /**
   * formatinfoを取得する。<p>
   * TODO 利用の有無を調査。
   * @return formatinfo
   */
  public int getIFormatinfo() {
    return iFormatinfo;
  }

  /**
   * Queu情報を取得する。<p>
   * TODO 利用の有無を調査。
   * @return Queu情報
   */
  public int getIQueu() {
    return iQueu;
  }

  public int getIVirtualVolEnable() {
    return iVirtualVolEnable;
  }

  public String getStrVirtualDKCSN() {
    return strVirtualDKCSN;
  }

  public int getIVirtualDKCModelID() {
    return iVirtualDKCModelID;
  }

  public int getIVirtualPairLDEV() {
    return iVirtualPairLDEV;
  }

  public int getIVirtualPairPort() {
    return iVirtualPairPort;
  }

  public int getIVirtualPairSSID() {
    return iVirtualPairSSID;
  }

  public int[] getVirtualPairOption() {
    return virtualPairOption;
  }


  /**
   * PVOL情報を保持するためのSlotIndex(ldkc)を設定する。<p>
   *
   * @param ldkc SlotIndex(ldkc)
   */
  public void setSLdkc(short ldkc) {
    super.setSLdkc(ldkc);
    // Each setter that feeds the index key clears the cached strIndexKey so toString rebuilds it;
    // a new setter touching the key must do the same.
    strIndexKey = "";
  }

  /**
   * PVOL情報を保持するためのSlotIndex(cu)を設定する。<p>
   *
   * @param cu SlotIndex(cu)
   */
  public void setSCu(short cu) {
    super.setSCu(cu);
    strIndexKey = "";
  }

  /**
   * PVOL情報を保持するためのSlotIndex(ldev)を設定する。<p>
   *
   * @param sLdev Slotのインデックス(ldev)
   */
  public void setSLdev(short sLdev) {
    super.setSLdev(sLdev);
    strIndexKey = "";
  }

  /**
   * SVOLアレイのインデックスを設定する。<p>
   *
   * @param alSVolIndex アレイのインデックス
   */
  public void setAlSVolIndex(ArrayList<? extends SJmoLdevIndex> alSVolIndex) {
    super.setAlSVolIndex(alSVolIndex);
    strIndexKey = "";
  }

  /**
   * PVOLアレイのインデックスを設定する。<p>
   *
   * @param alPVolIndex アレイのインデックス
   */
  public void setAlPVolIndex(ArrayList<? extends SJmoLdevIndex> alPVolIndex) {
    super.setAlPVolIndex(alPVolIndex);
    strIndexKey = "";
  }

  /**
   * PairVOL情報を保持するためのVolIndexを設定する。<p>
   *
   * @param volIndex PVolIndex
   */
  public void setPVolIndex(SJmoLdevIndex volIndex) {
    super.setPVolIndex(volIndex);
    strIndexKey = "";
  }

  /**
   * ペアLU情報を設定する。<p>
   *
   * @param pairLU ペアLU情報
   */
  public void setPairLU(SJmoLuIndex pairLU) {
    this.pairLU = pairLU;
  }

  /**
   * ペアステータスを設定する。<p>
   * TODO 本当にペアステータスなのか・・・
   *
   * @param pairStatus ペアステータス
   */
  public void setIPairStatus(int pairStatus) {
    this.iPairStatus = pairStatus;
  }

  /**
   * サブペアステータスを設定する。<p>
   * TODO 本当にサブペアステータスなのか・・・
   *
   * @param subPairStatus サブペアステータス
   */
  public void setISubPairStatus(int subPairStatus) {
    this.iSubPairStatus = subPairStatus;
  }

  /**
   * ペアタイプ情報(BIT情報)を設定する。<p>
   *
   * @param typeBitSet ペアタイプ情報(BIT情報)
   */
  public void setTypeBitSet(BitSet typeBitSet) {
    this.typeBitSet = typeBitSet;
  }

  /**
   * PairSNを設定する。<p>
   * TODO 取り方も検討すべき
   *
   * @param strPairSN 文字列形式のPairSN
   */
  public void setStrPairSN(String strPairSN) {
    this.strPairSN = strPairSN;
    // PairSN is the first part of the index key, so changing it drops the cached key.
    strIndexKey = "";
  }

  /**
   * PairSSIDを設定する。<p>
   *
   * @param pairSSID PairSSID
   */
  public void setIPairSSID(int pairSSID) {
    this.iPairSSID = pairSSID;
  }

  /**
   * CUFreeを設定する。
   * @param free CUFree
   */
  public void setICUFree(int free) {
    iCUFree = free;
  }

  /**
   * セカンダリ側,CUのIDを設定する。
   * @param pairRCUID PairRCUID
   */
  public void setIPairRCUID(int pairRCUID) {
    this.iPairRCUID = pairRCUID;
  }

  /**
   * セカンダリ側,CUのControllerIDを設定する。
   *
   * @param pairControllerID PairControllerID
   */
  public void setIPairControllerID(int pairControllerID) {
    this.iPairControllerID = pairControllerID;
  }

  /**
   * 優先順位を設定する。<p>
   *
   * @param priority 優先順位
   */
  public void setIPriority(int priority) {
    this.iPriority = priority;
  }

  /**
   * ボリュームのトラック数を設定する。<p>
   *
   * @param tracks ボリュームのトラック数
   */
  public void setITracks(int tracks) {
    this.iTracks = tracks;
  }

  /**
   * ctgIDを設定する。<p>
   *
   * @param ctgId ctgID
   */
  public void setICtgId(int ctgId) {
    this.iCtgId = ctgId;
  }

  /**
   * ペア生成日時を設定する。<p>
   *
   * @param daPairCreateTime ペア生成日時
   */
  public void setDaPairCreateTime(Date daPairCreateTime) {
    this.daPairCreateTime = daPairCreateTime;
  }

  /**
   * 引き継ぎ日時を設定する。<p>
   *
   * @param daPairRenewTime 引き継ぎ日時
   */
  public void setDaPairRenewTime(Date daPairRenewTime) {
    this.daPairRenewTime = daPairRenewTime;
  }

  /**
   * コピー処理経過時間を設定する。<p>
   *
   * @param pairCopyTime コピー処理経過時間(秒)
   */
  public void setLPairCopyTime(long pairCopyTime) {
    this.lPairCopyTime = pairCopyTime;
  }

  /**
   * HostフォーマットRecoveryLock時のLDDIDを設定する。<p>
   * -1の場合ロックなし<p>
   * TODO -1 ロックなし は適切な処置か?
   *
   * @param lockID HostフォーマットRecoveryLock時のLDDID (-1の場合ロックなし)
   */
  public void setILockID(int lockID) {
    this.iLockID = lockID;
  }

  /**
   * SSWS情報を設定する。<p>
   *
   * @param issws SSWS情報
   */
  public void setISSWS(int issws) {
    this.iSSWS = issws;
  }

  /**
   * Lockステータスを設定する。<p>
   *
   * @param lockStatus Lockステータス
   */
  public void setILockStatus(int lockStatus) {
    this.iLockStatus = lockStatus;
  }

  /**
   * Viewerのカラムの説明から、 多分動作フラグ情報だと思う。
   * TODO 要調査・要確認。<p>
   *
   * @param behaviorBitSet Viewerのカラムの説明から多分動作フラグ情報だと思う
   */
  public void setBehaviorBitSet(BitSet behaviorBitSet) {
    this.behaviorBitSet = behaviorBitSet;
  }

  /**
   * PairLUSetting!C:FullCopy ,Sync on Host/Unit!PairGroupSetting!I/O:Async on host
   * を設定する<p>
   * TODO 利用の有無を調査。
   *
   * @param strHostPairStatus PairLUSetting!C:FullCopy ,Sync on Host/Unit!PairGroupSetting!I/O:Async on host
   */
  public void setStrHostPairStatus(String strHostPairStatus) {
    this.strHostPairStatus = strHostPairStatus;
  }

  /**
   * formatinfoを設定する。<p>
   * TODO 利用の有無を調査。
   *
   * @param formatinfo formatinfo
   */
  public void setIFormatinfo(int formatinfo) {
    this.iFormatinfo = formatinfo;
  }

  /**
   * Queu情報を設定する。<p>
   * TODO 利用の有無を調査。
   *
   * @param queu Queu情報
   */
  public void setIQueu(int queu) {
    this.iQueu = queu;
  }

  public void setIVirtualVolEnable(int iVirtualVolEnable) {
    this.iVirtualVolEnable = iVirtualVolEnable;
  }

  public void setStrVirtualDKCSN(String strVirtualDKCSN) {
    this.strVirtualDKCSN = strVirtualDKCSN;
  }

  public void setIVirtualDKCModelID(int iVirtualDKCModelID) {
    this.iVirtualDKCModelID = iVirtualDKCModelID;
  }

  public void setIVirtualPairLDEV(int iVirtualPairLDEV) {
    this.iVirtualPairLDEV = iVirtualPairLDEV;
  }

  public void setIiVirtualPairPort(int iVirtualPairPort) {
    this.iVirtualPairPort = iVirtualPairPort;
  }

  public void setIVirtualPairSSID(int iVirtualPairSSID) {
    this.iVirtualPairSSID = iVirtualPairSSID;
  }

  public void setVirtualPairOption(int[] virtualPairOption) {
    this.virtualPairOption = virtualPairOption;
  }

  /**
   * ペアタイプ情報のBit情報を取得する。<p>
   * @param iBitNum BIT情報
   * @return 変換済みBit情報
   */
  public boolean isTypeBit(int iBitNum) {
    // Bit numbers follow the conversion done by makeIntArrayToBitSet; a negative number makes
    // BitSet.get throw.
    return typeBitSet.get(iBitNum) ;
  }

  /**
   * 動作フラグ情報のBit情報を取得する。<p>
   * @param iBitNum BIT情報
   * @return 変換済みBit情報
   */
  public boolean isBehaviorBit(int iBitNum) {
    return behaviorBitSet.get(iBitNum) ;
  }

  /**
   * 自オブジェクトから生成されたBitSet型のインスタンス内容を、それぞれ新しいインスタンスにコピーする。<p>
   *
   */
  private void allBitSetClone() {
    // The copied BitSets replace the shared ones in the clone so flag edits on the copy stay
    // local.
    this.setTypeBitSet((BitSet)this.typeBitSet.clone());
    this.setBehaviorBitSet((BitSet)this.behaviorBitSet.clone());
  }

  /**
   * 比較対象とのCompare Toの実装。<p>
   *
   * @param keyObj 比較対象のオブジェクト
   * @return 比較結果
   * @see java.util.Comparable#compareTo(Object)
   */
  public int compareTo(Object keyObj) {
    // Ordering is by PairSN as a number, then by index, then by PVOL index; anything not
    // comparable that way falls back to comparing the index-key strings.
    int iRet = 0;
    if(keyObj instanceof SJmoTrueCopyPairVolInfo){
      //strPairSN の認識

      try{
        int iSn = Integer.parseInt(this.strPairSN);
        int iKeySN = Integer.parseInt( ((SJmoTrueCopyPairVolInfo)keyObj).strPairSN);

        // Plain subtraction of the serial numbers; the sign alone gives the order.
        iRet = iSn - iKeySN;

        if(iRet != 0){
          return iRet;
        }

        // index を chkする
        iRet = this.getIndex() - ((SJmoTrueCopyPairVolInfo)keyObj).getIndex();

        if(iRet == 0){
          // The PVOL indexes are compared only when both objects have one set.
          if(this.getPVolIndex() != null
              && ((SJmoTrueCopyPairVolInfo)keyObj).getPVolIndex() != null){
            iRet = this.getPVolIndex().getIndex()
                - ((SJmoTrueCopyPairVolInfo)keyObj).getPVolIndex().getIndex();
          }
        }

        return iRet;
      }catch (NumberFormatException e) {
        // A non-numeric PairSN on either side switches the whole comparison to the string keys.
        iRet = this.toString().compareTo(keyObj.toString());
      }
    }else{
      iRet = this.toString().compareTo(keyObj.toString());
    }

    return iRet;
  }

  private String strIndexKey = "";

  /**
   * 文字列形式のインデックスキーを取得する。<p>
   *
   * @return 文字列形式のインデックスキー
   */
  public String toString() {
    //IndexKeyを組み立てる
    if( (strIndexKey != null) && (strIndexKey.length() != 0)) {
      // The key is cached after the first build and reused until a setter that affects it clears
      // it.
      return strIndexKey;
    }

    try {
      // The serial number becomes a fixed 8-character field so the concatenated key parts line up.
      String strSn = SJmoUtility.itoh(Integer.parseInt(strPairSN), 8);

      String strPVolIndex = "";
      if(this.getPVolIndex() != null) {
        strPVolIndex = this.getPVolIndex().getIndexKey();
      }

      // The key is the serial number followed by this object's own index key and then the PVOL
      // index key, when a PVOL index is set.
      strIndexKey = strSn + this.getIndexKey() + strPVolIndex;

    } catch (NumberFormatException e) {
      SJmoUtility.putLogDetail(
          this.getClass().getSimpleName()
          , "toString"
          , "strPairSN is invalid. (" + strPairSN + ")");
    }

    // If PairSN is not a number the key stays empty, so it is rebuilt and logged again on every
    // call.
    return strIndexKey;
  }

  /**
   * 自身のコピーを作成する。<p>
   *
   * BitSet型のインスタンスは、それぞれ新しいインスタンスとして生成される。
   * @return 自身のコピー
   */
  public Object clone() throws CloneNotSupportedException {
    SJmoTrueCopyPairVolInfo retObj =
        (SJmoTrueCopyPairVolInfo)super.clone();
    // super.clone() copies field references; only the two BitSets are replaced here, other objects
    // such as pairLU and virtualPairOption stay shared.
    retObj.allBitSetClone();
    return retObj;
  }

  /**
   * 自身のコピーを作成する。<p>
   *
   * BitSet型のインスタンスは、それぞれ新しいインスタンスとして生成される。<br>
   * DataModeは、指定されたモードに設定される。
   *
   * @param byDataMode 新しくコピーを作成するインスタンスのDataMode
   * @return 自身のコピー
   */
  public Object clone(byte byDataMode)throws CloneNotSupportedException {
    SJmoModelData_Base retObj = (SJmoModelData_Base)this.clone();
    // The DataMode is set on the finished deep copy, leaving this object's mode unchanged.
    retObj.setIDataMode(byDataMode);
    return retObj;
  }
}
