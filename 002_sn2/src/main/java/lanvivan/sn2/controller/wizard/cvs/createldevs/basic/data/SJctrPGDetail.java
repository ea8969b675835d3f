/*
 * Builds a view of one PG's space from flat lists read from the storage system: the VDEVs that
 * belong to it, a physical layout of LDEV and free slots taken from each VDEV's LDEV entries, the
 * free areas, PDEVs, encryption, LDEV status and concatenated PGs. Callers create it from FB4 and
 * PG numbers and call setPGScatteredList first so the concatenated PGs exist. They then call
 * setBasicDataList and the other setters, several of which repeat the same call on each
 * concatenated PG. buildPhysical is the one place that rebuilds the layout, the free areas and the
 * summarized status, and it runs whenever the VDEV list changes. The getters whose names contain
 * All add the concatenated PGs' values to this PG's own.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComCVSUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.serverux.dataimpl.EXDExternalVolumeUPSx;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfoFb4Pg;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgEncryptionInfo;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;
import lanvivan.sn2.model.data.volume.SJmoVdevDetail;
import lanvivan.sn2.model.data.volume.SJmoVdevLdevInfo;

/**
 * <p>
 * パリティグループ(アレイグループ)の詳細。
 * </p>
 * <p>
 * PG 詳細に、PG 内の VDEV から組み立てた物理配置(LDEV と空き領域)、空き領域、PDEV、暗号化、
 * LDEV 状態、連結 PG(分散 PG)の情報を加えたものです。連結された PG では、連結先の PG も
 * この PG の詳細として持ち、「All」の付く取得メソッドは連結先を含めた値を返します。
 * </p>
 */
public class SJctrPGDetail extends SJmoPgDetail {

	private static final long serialVersionUID = 1L;

	/** LDEV なし(空き領域)の状態 */
	private static final byte STS_NOLDEV = (byte) SJctrLDEVDetail.STS_NOLDEV;
	/** 正常 */
	private static final byte STS_NORMAL = (byte) SJctrLDEVDetail.STS_NORMAL;
	/** 閉塞 */
	private static final byte STS_BLOCKAD = (byte) SJctrLDEVDetail.STS_BLOCKAD;
	/** クイックフォーマット中 */
	private static final byte STS_QUICKFORMAT = (byte) SJctrLDEVDetail.STS_QUICKFORMAT;
	/** 警告 */
	private static final byte STS_WARNING = (byte) SJctrLDEVDetail.STS_WARNING;

	/** PG 内の VDEV */
	private List<SJmoVdevDetail> vdevList = new ArrayList<SJmoVdevDetail>();
	/** 物理配置(VDEV の LBA 順の LDEV と空き領域) */
	private ArrayList<SJctrPhysicalLdevDetail> physicalList = new ArrayList<SJctrPhysicalLdevDetail>();
	/** 空き領域 */
	private ArrayList<SJctrFreeDetail> freeList = new ArrayList<SJctrFreeDetail>();
	/** PG 内の PDEV */
	private List<SJmoPdevDetail> pdevList = new ArrayList<SJmoPdevDetail>();
	/** 連結先の PG(自 PG を除く) */
	private List<SJctrPGDetail> scatteredList = new ArrayList<SJctrPGDetail>();
	/** 連結の最上位 PG(連結なしは自身) */
	private SJctrPGDetail topPGDetail = this;
	/** 外部ボリューム情報(外部 PG の場合) */
	private List<?> externalList = new ArrayList<Object>();

	/** PG 内 LDEV の状態 */
	private byte byPGLdevStatus = STS_NOLDEV;
	/** 暗号化(-1: 不明、0: 無効、1: 有効) */
	private int iEncryption = -1;
	/** データダイレクトマップ属性 */
	private boolean bDmAttri = false;
	/** 仮想ストレージマシン表示 */
	private String strSubSystemData = "-";

	/**
	 * コンストラクタ
	 */
	public SJctrPGDetail() {
		super();
	}

	/**
	 * コンストラクタ
	 * @param fb4 FB4
	 * @param pg PG
	 */
	public SJctrPGDetail(int fb4, int pg) {
		super();
		setFB4(fb4);
		setPG(pg);
	}

	// ------------------------------------------------------------ 設定

	/**
	 * PG 詳細の値を設定します。
	 * @param pg PG 詳細
	 */
	public void setPGDetail(SJmoPgDetail pg) {
		// A null argument leaves every field unchanged.
		if (pg == null) {
			return;
		}
		// Only these base fields are copied; the VDEV list, layout and other built data keep their
		// values.
		setFB4(pg.getFB4());
		setPG(pg.getPG());
		setBOdmSetting(pg.getBOdmSetting());
		setBVirtMode(pg.getBVirtMode());
		setBVirtSupport(pg.getBVirtSupport());
		setBaseEmulationType(pg.getBaseEmulationType());
		setCLPR(pg.getCLPR());
		setCopybackMode(pg.getCopybackMode());
		setDriveType(pg.getDriveType());
		setHDDType(pg.getHDDType());
		setHDDrpm(pg.getHDDrpm());
		setQuickFormatCount(pg.getQuickFormatCount());
		setRaidLevel(pg.getRaidLevel());
	}

	/**
	 * 別の PG 詳細の値を、組み立て済みの情報も含めて設定します。
	 * @param pg PG 詳細
	 */
	public void setPGDetailEx(SJctrPGDetail pg) {
		if (pg == null) {
			return;
		}
		setPGDetail(pg);
		vdevList = new ArrayList<SJmoVdevDetail>(pg.vdevList);
		pdevList = new ArrayList<SJmoPdevDetail>(pg.pdevList);
		scatteredList = new ArrayList<SJctrPGDetail>(pg.scatteredList);
		// If the source is its own top PG, the copy becomes its own top rather than pointing at
		// the source; otherwise both refer to the same top PG object.
		topPGDetail = (pg.topPGDetail == pg) ? this : pg.topPGDetail;
		// This list is shared with the source, while the other lists are copied.
		externalList = pg.externalList;
		byPGLdevStatus = pg.byPGLdevStatus;
		iEncryption = pg.iEncryption;
		bDmAttri = pg.bDmAttri;
		strSubSystemData = pg.strSubSystemData;
		// The source layout is copied first so buildPhysical, given no LDEV lists, can carry LDEV
		// details over from it by matching LDEV numbers.
		physicalList = new ArrayList<SJctrPhysicalLdevDetail>(pg.physicalList);
		buildPhysical(null, null);
	}

	/**
	 * 一覧データから、この PG(と連結先の PG)の情報を組み立てます。
	 * @param pgList PG 詳細(SJmoPgDetail)の一覧
	 * @param vdevDetailList VDEV 詳細(SJmoVdevDetail)の一覧
	 * @param ldevList LDEV 詳細(SJmoLdevDetail)の一覧、null 可
	 * @param nickList LDEV ニックネーム(SJmoLdevNicknameInfo)の一覧、null 可
	 */
	public void setBasicDataList(List<?> pgList, List<?> vdevDetailList, List<?> ldevList, List<?> nickList) {
		if (pgList != null) {
			for (Object obj : pgList) {
				// Only the first PG entry with the same FB4 and PG numbers is used.
				if (obj instanceof SJmoPgDetail && isSamePg((SJmoPgIndex) obj, this)) {
					setPGDetail((SJmoPgDetail) obj);
					break;
				}
			}
		}
		// The VDEV list is replaced rather than merged, so calling again with new lists gives a
		// fresh layout.
		vdevList = new ArrayList<SJmoVdevDetail>();
		if (vdevDetailList != null) {
			for (Object obj : vdevDetailList) {
				if (obj instanceof SJmoVdevDetail && isSamePg((SJmoPgIndex) obj, this)) {
					vdevList.add((SJmoVdevDetail) obj);
				}
			}
		}
		buildPhysical(ldevList, nickList);
		// This loop only reaches concatenated PGs that setPGScatteredList has already created;
		// without that call, only this PG is built.
		for (SJctrPGDetail scPg : scatteredList) {
			scPg.setBasicDataList(pgList, vdevDetailList, ldevList, nickList);
		}
	}

	/**
	 * 予約中(未適用タスク)の VDEV 配置を反映します。予約配置のある VDEV は、その配置で
	 * 物理配置と空き領域を組み立て直します。
	 * @param rsvVdevInfo 予約中の VDEV 配置(要素は SJmoVdevDetail、または SJmoVdevDetail の List)
	 */
	public void setRscVdevInfo(List<?> rsvVdevInfo) {
		if (rsvVdevInfo == null || rsvVdevInfo.isEmpty()) {
			return;
		}
		List<SJmoVdevDetail> rsvList = new ArrayList<SJmoVdevDetail>();
		// Flattens one level of nesting: [v1, [v2, v3]] gives [v1, v2, v3].
		for (Object obj : rsvVdevInfo) {
			if (obj instanceof SJmoVdevDetail) {
				rsvList.add((SJmoVdevDetail) obj);
			} else if (obj instanceof List) {
				for (Object inner : (List<?>) obj) {
					if (inner instanceof SJmoVdevDetail) {
						rsvList.add((SJmoVdevDetail) inner);
					}
				}
			}
		}
		boolean changed = false;
		for (SJmoVdevDetail rsv : rsvList) {
			// Reservations for other PGs are skipped here; they are handled when the same full
			// list is passed to the concatenated PGs below.
			if (!isSamePg(rsv, this)) {
				continue;
			}
			for (int i = 0; i < vdevList.size(); i++) {
				if (vdevList.get(i).getIVdev() == rsv.getIVdev()) {
					// The reserved VDEV takes the current one's place, which keeps the VDEV order
					// the layout is built in.
					vdevList.set(i, rsv);
					changed = true;
				}
			}
		}
		if (changed) {
			// The rebuild gets no LDEV lists, so LDEV details come from the previous layout
			// wherever LDEV numbers match.
			buildPhysical(null, null);
		}
		for (SJctrPGDetail scPg : scatteredList) {
			scPg.setRscVdevInfo(rsvVdevInfo);
		}
	}

	/**
	 * PDEV 一覧から、この PG の PDEV を設定します。
	 * @param list PDEV 詳細(SJmoPdevDetail)の一覧
	 */
	public void setPDEVList(List<?> list) {
		pdevList = new ArrayList<SJmoPdevDetail>();
		if (list != null) {
			for (Object obj : list) {
				if (obj instanceof SJmoPdevDetail) {
					SJmoPdevDetail pdev = (SJmoPdevDetail) obj;
					if (pdev.getFB4() == getFB4() && pdev.getPG() == getPG()) {
						pdevList.add(pdev);
					}
				}
			}
		}
		for (SJctrPGDetail scPg : scatteredList) {
			scPg.setPDEVList(list);
		}
	}

	/**
	 * 連結 PG の情報から、この PG の連結先を設定します。
	 * @param list 連結 PG 情報(SJmoPgScatteredInfo)の一覧
	 */
	public void setPGScatteredList(List<?> list) {
		// Resets to no concatenation first, so a null list, or no group containing this PG, leaves
		// the PG standalone and its own top.
		scatteredList = new ArrayList<SJctrPGDetail>();
		topPGDetail = this;
		if (list == null) {
			return;
		}
		for (Object obj : list) {
			if (!(obj instanceof SJmoPgScatteredInfo)) {
				continue;
			}
			List<?> indexList = ((SJmoPgScatteredInfo) obj).getAlPgIndex();
			// Groups with fewer than two PGs, or groups that do not contain this PG, are skipped.
			if (indexList == null || indexList.size() < 2 || !containsPg(indexList)) {
				continue;
			}
			// 先頭の PG が連結の最上位
			for (int i = 0; i < indexList.size(); i++) {
				SJmoPgIndex idx = (SJmoPgIndex) indexList.get(i);
				// This PG is not added to scatteredList. Every other member gets a new, empty
				// detail that setBasicDataList and the other setters fill later. Example: group
				// [A, B, C] seen from B gives scatteredList [A, C] with top A.
				if (isSamePg(idx, this)) {
					if (i == 0) {
						topPGDetail = this;
					}
					continue;
				}
				SJctrPGDetail scPg = new SJctrPGDetail(idx.getFB4(), idx.getPG());
				scatteredList.add(scPg);
				if (i == 0) {
					topPGDetail = scPg;
				}
			}
			// Only the first matching group is used.
			break;
		}
	}

	/**
	 * LDEV の状態一覧から、PG 内の LDEV の状態を設定します。
	 * @param list LDEV 状態(SJmoLdevStatusInfo)の一覧
	 */
	public void setLDEVStauts(List<?> list) {
		if (list != null) {
			for (SJctrPhysicalLdevDetail phys : physicalList) {
				// Free-area slots have no LDEV and are not matched.
				if (!phys.isVolume()) {
					continue;
				}
				for (Object obj : list) {
					if (obj instanceof SJmoLdevStatusInfo && isSameLdev((SJmoLdevIndex) obj, phys)) {
						// The first matching status entry wins.
						phys.setByStatus(((SJmoLdevStatusInfo) obj).getLDEVStatus());
						break;
					}
				}
			}
		}
		// The summary is recomputed even when list is null, using the statuses already in the
		// layout.
		byPGLdevStatus = summarizeStatus(physicalList);
		for (SJctrPGDetail scPg : scatteredList) {
			scPg.setLDEVStauts(list);
		}
	}

	/**
	 * 暗号化情報の一覧から、この PG の暗号化を設定します。
	 * @param list 暗号化情報(SJmoPgEncryptionInfo)の一覧
	 */
	public void setEncriptionList(List<?> list) {
		// Reset to unknown first, so a null list or no match gives -1; concatenated PGs are not
		// updated here.
		iEncryption = -1;
		if (list == null) {
			return;
		}
		for (Object obj : list) {
			if (obj instanceof SJmoPgEncryptionInfo && isSamePg((SJmoPgIndex) obj, this)) {
				iEncryption = ((SJmoPgEncryptionInfo) obj).getEncrypt();
				break;
			}
		}
	}

	/**
	 * 外部ボリューム情報を設定します(外部 PG の場合)。
	 * @param list 外部ボリューム情報の一覧
	 */
	public void setExternalData(List<?> list) {
		externalList = (list == null) ? new ArrayList<Object>() : list;
		// 自 PG の外部ボリュームの装置(ベンダー / 装置名 / シリアル番号)
		for (Object o : externalList) {
			SJmoExdVolumeInfoFb4Pg ext = o instanceof SJmoExdVolumeInfoFb4Pg ? (SJmoExdVolumeInfoFb4Pg) o : null;
			// If several entries match this PG, the last one sets the text.
			if (ext != null && ext.getFB4() == getFB4() && ext.getPG() == getPG()) {
				EXDExternalVolumeUPSx vol = ext.getRmiExdVolumeInfoFb4Pg();
				strSubSystemData = vol.getVendor() + " / " + vol.getProduct() + " / " + vol.getSerialNumber();
			}
		}
	}

	public List<?> getExternalData() {
		return externalList;
	}

	public void setBDmAttri(boolean bDmAttri) {
		this.bDmAttri = bDmAttri;
	}

	public boolean isDmAttri() {
		return bDmAttri;
	}

	public void setSubSystemData(String strSubSystemData) {
		this.strSubSystemData = strSubSystemData;
	}

	public String getSubSystemData() {
		return strSubSystemData;
	}

	// ------------------------------------------------------------ 連結 PG

	/**
	 * 連結先の PG(自 PG を除く、SJctrPGDetail)を取得します。連結なしは空です。
	 * 呼び出し側は PG インデックス(SJmoPgIndex)の一覧としても使うため、型引数なしで返します。
	 */
	@SuppressWarnings("rawtypes")
	public ArrayList getPGScatteredList() {
		// Returns a copy, so callers can change it without changing this PG's concatenation; its
		// size is the number of other PGs.
		return new ArrayList<SJctrPGDetail>(scatteredList);
	}

	/**
	 * 連結の最上位 PG を取得します。連結なしは自身です。
	 */
	public SJctrPGDetail getTopPGDetail() {
		return topPGDetail;
	}

	/**
	 * 連結の最上位 PG(または連結なし)か。
	 */
	public boolean isScTopPG() {
		return topPGDetail == this;
	}

	// ------------------------------------------------------------ 物理配置・空き領域

	/**
	 * この PG と連結先の PG の物理配置(LDEV と空き領域)を取得します。
	 */
	public ArrayList<SJctrPhysicalLdevDetail> getAllPhysicalLocation() {
		// This PG's entries come first, followed by each concatenated PG's own list; the
		// concatenated PGs' All lists are not used.
		ArrayList<SJctrPhysicalLdevDetail> ret = new ArrayList<SJctrPhysicalLdevDetail>(physicalList);
		for (SJctrPGDetail scPg : scatteredList) {
			ret.addAll(scPg.physicalList);
		}
		return ret;
	}

	/**
	 * この PG と連結先の PG の空き領域を取得します。
	 */
	public ArrayList<SJctrFreeDetail> getAllFreeData() {
		ArrayList<SJctrFreeDetail> ret = new ArrayList<SJctrFreeDetail>(freeList);
		for (SJctrPGDetail scPg : scatteredList) {
			ret.addAll(scPg.freeList);
		}
		return ret;
	}

	/**
	 * 指定の空き領域を、この PG の空き領域から外します。
	 * @param free 空き領域
	 */
	public void removeFreeData(SJctrFreeDetail free) {
		// The area is removed from whichever list holds it, so an object taken from getAllFreeData
		// can be passed in.
		freeList.remove(free);
		for (SJctrPGDetail scPg : scatteredList) {
			scPg.freeList.remove(free);
		}
	}

	/**
	 * この PG と連結先の PG の全容量(VDEV の LBA サイズの合計)を取得します。
	 */
	public long getAllTotalLBA() {
		long total = 0;
		for (SJmoVdevDetail vdev : vdevList) {
			total += vdev.getLVdevLbaSize();
		}
		for (SJctrPGDetail scPg : scatteredList) {
			// This recurses into each concatenated PG's full total, which also counts that PG's
			// own concatenated PGs if it has any.
			total += scPg.getAllTotalLBA();
		}
		return total;
	}

	/**
	 * この PG と連結先の PG の空き容量(LBA)を取得します。
	 */
	public long getAllFreeLBA() {
		long total = 0;
		for (SJctrFreeDetail free : getAllFreeData()) {
			// Summed over this PG's and the concatenated PGs' free areas; for example, areas
			// reporting 1000 and 500 give 1500.
			total += free.getRemainingTotalLBA();
		}
		return total;
	}

	/**
	 * ベーシックボリュームとして使える容量(LDEV と空き領域の合計、LBA)を取得します。
	 */
	public long getBasicUsableCapacity() {
		long total = 0;
		for (SJctrPhysicalLdevDetail phys : getAllPhysicalLocation()) {
			// Adds every layout entry, LDEV and free slot alike, using whatever LBA size each
			// entry reports.
			total += phys.getLLDEVLBASize();
		}
		return total;
	}

	/**
	 * 連結全体(最上位 PG と連結先の PG)のベーシックボリュームとして使える容量(LBA)を取得します。
	 */
	public long getScBasicUsableCapacity() {
		// Returns the same value as getBasicUsableCapacity, which already includes the
		// concatenated PGs.
		return getBasicUsableCapacity();
	}

	/**
	 * PG 内の LDEV 数を取得します。
	 */
	public int getLDEVNum() {
		int num = 0;
		// Counts LDEVs in this PG only, not in the concatenated PGs.
		for (SJctrPhysicalLdevDetail phys : physicalList) {
			if (phys.isVolume()) {
				num++;
			}
		}
		return num;
	}

	/**
	 * LU パスのない LDEV の数を取得します(連結先を含む)。
	 * @param util LDEV 共通ユーティリティ
	 */
	public int getUnAllocatedNum(SJctrComCVSUtility util) {
		int num = 0;
		for (SJctrPhysicalLdevDetail phys : getAllPhysicalLocation()) {
			// A path number of zero or below counts as having no LU path.
			if (phys.isVolume() && phys.getILUPathNumber() <= 0) {
				num++;
			}
		}
		return num;
	}

	/**
	 * 追加予定の LDEV を空き領域から外します。
	 * @param ldev 追加予定の LDEV
	 * @return 外した場合 true
	 */
	public boolean delLDEVData(SJctrLDEVDetail ldev) {
		for (SJctrFreeDetail free : getAllFreeData()) {
			// Stops at the first free area that held the LDEV, so one call removes it at most
			// once.
			if (free.delLDEVDetailList(ldev)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 空き領域に追加予定の LDEV から、指定の LDEV を探します。
	 * @param ldev LDEV
	 * @return 見つかった LDEV、なければ null
	 */
	public SJctrLDEVDetail getTargetLDEV(SJctrLDEVDetail ldev) {
		for (SJctrFreeDetail free : getAllFreeData()) {
			SJctrLDEVDetail target = free.getTargetLDEVDetail(ldev);
			if (target != null) {
				return target;
			}
		}
		return null;
	}

	// ------------------------------------------------------------ 状態

	/**
	 * この PG 内の LDEV の状態を取得します。
	 */
	public byte getByPGLdevStatus() {
		return byPGLdevStatus;
	}

	/**
	 * この PG と連結先の PG の LDEV の状態をまとめて取得します。
	 */
	public byte getAllByPGStatus() {
		return summarizeStatus(getAllPhysicalLocation());
	}

	/**
	 * PDEV 数を取得します。
	 */
	public int getPDEVCount() {
		return pdevList.size();
	}

	public List<SJmoPdevDetail> getPDEVList() {
		return pdevList;
	}

	/**
	 * PG の全 PDEV が指定の状態かを確認します。
	 * @param status PDEV の状態
	 * @return 全 PDEV が指定の状態なら true
	 */
	public boolean getPdevStatusCheck(int status) {
		// With no PDEVs the loop does not run and the result is true.
		for (SJmoPdevDetail pdev : pdevList) {
			if (pdev.getHDDStatus() != status) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 暗号化(-1: 不明、0: 無効、1: 有効)を取得します。
	 */
	public int getEncriptionData() {
		return iEncryption;
	}

	/**
	 * 加速化(仮想構成)の PG か。
	 */
	public boolean isEnhanced() {
		return getBVirtMode();
	}

	// ------------------------------------------------------------ 表示

	/**
	 * ドライブ種別/回転数の表示文字列を取得します(PG の先頭 PDEV から)。
	 */
	public String getStrDriveTypeRPM(SJctrComUtility util) {
		// Uses only the first PDEV; a PG with no PDEVs shows "-".
		if (pdevList.isEmpty()) {
			return "-";
		}
		return util.getPdevUtility().getStrDriveTypeRPM(pdevList.get(0));
	}

	/**
	 * コピーバックモードの表示文字列を取得します。
	 */
	public String getStrCopyBackMode(SJctrComUtility util) {
		// 1 and 0 map to guidance texts; any other value shows "-".
		switch (getCopybackMode()) {
		case 1:
			return util.getGuidance("ENABLE");
		case 0:
			return util.getGuidance("DISABLE");
		default:
			return "-";
		}
	}

	// ------------------------------------------------------------ 内部処理

	/**
	 * VDEV の LDEV 配置から物理配置と空き領域を組み立てます。
	 */
	private void buildPhysical(List<?> ldevList, List<?> nickList) {
		// The previous layout is kept so copyKnownLdev can reuse LDEV details when no LDEV list is
		// given, or when an LDEV is missing from it.
		ArrayList<SJctrPhysicalLdevDetail> oldPhysical = physicalList;
		physicalList = new ArrayList<SJctrPhysicalLdevDetail>();
		freeList = new ArrayList<SJctrFreeDetail>();
		// physIndex numbers every slot across all VDEVs in order, while freeIndex numbers only
		// free areas; a VDEV with LDEV, free, LDEV gives slots 0, 1, 2 and free area 0.
		int physIndex = 0;
		int freeIndex = 0;
		for (SJmoVdevDetail vdev : vdevList) {
			List<?> vdevLdevList = vdev.getAlVdevLdev();
			if (vdevLdevList == null) {
				continue;
			}
			for (Object obj : vdevLdevList) {
				if (!(obj instanceof SJmoVdevLdevInfo)) {
					continue;
				}
				SJmoVdevLdevInfo info = (SJmoVdevLdevInfo) obj;
				SJctrPhysicalLdevDetail phys = new SJctrPhysicalLdevDetail(physIndex++);
				if (isFreeArea(info)) {
					SJctrFreeDetail free = new SJctrFreeDetail(vdev, freeIndex);
					free.setVDEVLdevInf(info, this);
					phys.setFreeDetailData(free, freeIndex);
					freeList.add(free);
					freeIndex++;
				} else {
					phys.setVdevLdevDetailData(info);
					SJmoLdevDetail ldev = findLdev(ldevList, info);
					if (ldev != null) {
						phys.setDetailData(ldev);
						// Set after setDetailData so the VDEV entry's maximum LBA size is the one
						// that is kept.
						phys.setLLDEVLBASize(info.getLMaxLbaSize());
					} else {
						copyKnownLdev(oldPhysical, phys);
					}
					String name = findNickname(nickList, info);
					if (name != null) {
						phys.setStrLdevName(name);
					}
					// The status comes from the VDEV entry even when details were copied from the
					// old layout; setLDEVStauts may overwrite it later.
					phys.setByStatus(info.getByLdevStatus());
				}
				physicalList.add(phys);
			}
		}
		byPGLdevStatus = summarizeStatus(physicalList);
	}

	/**
	 * 空き領域の配置か(LDEV 番号が無効、または LDEV なしの状態)。
	 */
	private static boolean isFreeArea(SJmoVdevLdevInfo info) {
		return info.getByLdevStatus() == STS_NOLDEV || !info.isValidIndex();
	}

	private static SJmoLdevDetail findLdev(List<?> ldevList, SJmoLdevIndex index) {
		if (ldevList == null) {
			return null;
		}
		for (Object obj : ldevList) {
			if (obj instanceof SJmoLdevDetail && isSameLdev((SJmoLdevIndex) obj, index)) {
				return (SJmoLdevDetail) obj;
			}
		}
		return null;
	}

	private static String findNickname(List<?> nickList, SJmoLdevIndex index) {
		if (nickList == null) {
			return null;
		}
		for (Object obj : nickList) {
			if (obj instanceof SJmoLdevNicknameInfo && isSameLdev((SJmoLdevIndex) obj, index)) {
				return ((SJmoLdevNicknameInfo) obj).getStrNickname();
			}
		}
		return null;
	}

	/**
	 * 組み立て直す前に持っていた同じ LDEV の詳細を引き継ぎます。
	 */
	private static void copyKnownLdev(List<SJctrPhysicalLdevDetail> oldList, SJctrPhysicalLdevDetail phys) {
		for (SJctrPhysicalLdevDetail old : oldList) {
			if (old.isVolume() && isSameLdev(old, phys)) {
				// Sizes set from the current VDEV entry are saved and restored around
				// setDetailData, so only the other details and the name come from the old entry;
				// only the first match is used.
				long lba = phys.getLLDEVLBASize();
				long size = phys.getLLDEVSize();
				phys.setDetailData(old);
				phys.setStrLdevName(old.getStrLdevName());
				phys.setLLDEVLBASize(lba);
				phys.setLLDEVSize(size);
				return;
			}
		}
	}

	/**
	 * LDEV の状態をまとめます(閉塞 &gt; 警告/フォーマット中 &gt; 正常、LDEV なしは STS_NOLDEV)。
	 */
	private static byte summarizeStatus(List<SJctrPhysicalLdevDetail> list) {
		boolean hasVolume = false;
		boolean warning = false;
		for (SJctrPhysicalLdevDetail phys : list) {
			if (!phys.isVolume()) {
				continue;
			}
			hasVolume = true;
			byte status = phys.getByStatus();
			// A blocked LDEV returns at once and outranks everything else. Warning and quick
			// format both give STS_WARNING, and a layout with only free slots gives STS_NOLDEV.
			// Example: statuses normal and quick format give STS_WARNING.
			if (status == STS_BLOCKAD) {
				return STS_BLOCKAD;
			}
			if (status == STS_WARNING || status == STS_QUICKFORMAT) {
				warning = true;
			}
		}
		if (!hasVolume) {
			return STS_NOLDEV;
		}
		return warning ? STS_WARNING : STS_NORMAL;
	}

	private boolean containsPg(List<?> indexList) {
		for (Object obj : indexList) {
			if (obj instanceof SJmoPgIndex && isSamePg((SJmoPgIndex) obj, this)) {
				return true;
			}
		}
		return false;
	}

	private static boolean isSamePg(SJmoPgIndex a, SJmoPgIndex b) {
		// PGs are identified only by their FB4 and PG numbers.
		return a.getFB4() == b.getFB4() && a.getPG() == b.getPG();
	}

	private static boolean isSameLdev(SJmoLdevIndex a, SJmoLdevIndex b) {
		// LDEVs match when getSLdkc, getSCu and getSLdev are all equal.
		return a.getSLdkc() == b.getSLdkc() && a.getSCu() == b.getSCu() && a.getSLdev() == b.getSLdev();
	}
}
