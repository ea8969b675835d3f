/*
 * Holds one bundle of configuration version records: an enable flag, a model-data version number,
 * a summary record and one record per kind, each reached through a plain getter and setter. It
 * implements Serializable, so the whole bundle can be written with Java serialization, and any
 * non-null record held in it must itself be serializable for that to succeed. The copy constructor
 * copies field by field and shares the record objects, so replacing a record through a setter
 * affects only one copy, while a change made inside a shared record is seen by both.
 */
package lanvivan.sn2.modelver.data;
import java.io.Serializable;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;
import lanvivan.serverux.dataimpl.ODGDVer;
import lanvivan.serverux.dataimpl.RMCPVer;
import lanvivan.serverux.dataimpl.SIVer;
import lanvivan.serverux.dataimpl.EXDVer;
import lanvivan.serverux.dataimpl.BASICVer;
import lanvivan.serverux.dataimpl.HAVer;
import lanvivan.serverux.dataimpl.NICKNAMEVer;
import lanvivan.serverux.dataimpl.POOLVer;
import lanvivan.serverux.dataimpl.UUIDVer;
import lanvivan.serverux.dataimpl.HURVer;
import lanvivan.serverux.dataimpl.ConfVerSummary;
import lanvivan.serverux.dataimpl.AOUConfVer;

/**
 * <PRE>
 * 構成バージョン情報(サマリと種別ごとの詳細)。
 * ファイルに保存して次回の起動で使うため直列化できる。
 * </PRE>
 */
public class SJmoVersionData implements Serializable {

	/**
	 * The fixed serialVersionUID lets data serialized earlier still deserialize while the class
	 * stays compatible; changing it makes previously written data unreadable.
	 */
	private static final long serialVersionUID = 5094561357232461187L;

	public SJmoVersionData() {
	}

	/**
	 * 複製を作る(各バージョン情報は参照を共有する)。
	 * @param src 複製元
	 */
	public SJmoVersionData(SJmoVersionData src) {
		// Every field of src is read, so src must not be null; a field added to the class must
		// also be copied here, or a copy silently keeps that field's initial default.
		this.bEnable = src.bEnable;
		this.sVersion = src.sVersion;
		this.verAou = src.verAou;
		this.verBasic = src.verBasic;
		this.verHA = src.verHA;
		this.verHur = src.verHur;
		this.verNickname = src.verNickname;
		this.verOdgd = src.verOdgd;
		this.verPool = src.verPool;
		this.verRmcp = src.verRmcp;
		this.verSi = src.verSi;
		this.verSummary = src.verSummary;
		this.verUuid = src.verUuid;
		this.verUvm = src.verUvm;
	}

	/**
	 * Starts false; getBEnable and isBEnable both return this same value.
	 */
	private boolean bEnable = false;

	public boolean getBEnable() {
		return bEnable;
	}

	public boolean isBEnable() {
		return bEnable;
	}

	public void setBEnable(boolean bEnable) {
		this.bEnable = bEnable;
	}

	/**
	 * A new object carries the current model-data version constant until setSVersion overwrites
	 * it; the copy constructor takes the source's value instead.
	 */
	private short sVersion = SJmoDataMacro_IF.MODELDATA_VERSION;

	public short getSVersion() {
		return sVersion;
	}

	public void setSVersion(short sVersion) {
		this.sVersion = sVersion;
	}

	/**
	 * This and each record field below start null, meaning not set, so callers must check for null
	 * before using a record.
	 */
	private AOUConfVer verAou = null;

	public AOUConfVer getVerAou() {
		return verAou;
	}

	public void setVerAou(AOUConfVer verAou) {
		this.verAou = verAou;
	}

	private BASICVer verBasic = null;

	public BASICVer getVerBasic() {
		return verBasic;
	}

	public void setVerBasic(BASICVer verBasic) {
		this.verBasic = verBasic;
	}

	private HAVer verHA = null;

	public HAVer getVerHA() {
		return verHA;
	}

	public void setVerHA(HAVer verHA) {
		this.verHA = verHA;
	}

	private HURVer verHur = null;

	public HURVer getVerHur() {
		return verHur;
	}

	public void setVerHur(HURVer verHur) {
		this.verHur = verHur;
	}

	private NICKNAMEVer verNickname = null;

	public NICKNAMEVer getVerNickname() {
		return verNickname;
	}

	public void setVerNickname(NICKNAMEVer verNickname) {
		this.verNickname = verNickname;
	}

	private ODGDVer verOdgd = null;

	public ODGDVer getVerOdgd() {
		return verOdgd;
	}

	public void setVerOdgd(ODGDVer verOdgd) {
		this.verOdgd = verOdgd;
	}

	private POOLVer verPool = null;

	public POOLVer getVerPool() {
		return verPool;
	}

	public void setVerPool(POOLVer verPool) {
		this.verPool = verPool;
	}

	private RMCPVer verRmcp = null;

	public RMCPVer getVerRmcp() {
		return verRmcp;
	}

	public void setVerRmcp(RMCPVer verRmcp) {
		this.verRmcp = verRmcp;
	}

	private SIVer verSi = null;

	public SIVer getVerSi() {
		return verSi;
	}

	public void setVerSi(SIVer verSi) {
		this.verSi = verSi;
	}

	private ConfVerSummary verSummary = null;

	public ConfVerSummary getVerSummary() {
		return verSummary;
	}

	public void setVerSummary(ConfVerSummary verSummary) {
		this.verSummary = verSummary;
	}

	private UUIDVer verUuid = null;

	public UUIDVer getVerUuid() {
		return verUuid;
	}

	public void setVerUuid(UUIDVer verUuid) {
		this.verUuid = verUuid;
	}

	private EXDVer verUvm = null;

	public EXDVer getVerUvm() {
		return verUvm;
	}

	public void setVerUvm(EXDVer verUvm) {
		this.verUvm = verUvm;
	}
}
