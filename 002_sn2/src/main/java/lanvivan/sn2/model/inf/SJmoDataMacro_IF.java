/*
 * Holds the fixed limits that model data code checks resource numbers against, along with a few
 * shared keys and the format version. Several constants are built from others. MAX_LDEV_LDKC is
 * CUMAX_LDKC times MAX_LDEV_CU, 255 × 256 = 65280, so NUM_MAX_LDEV_LDKC is 65279, and
 * NUM_MAX_VIRTUAL_LDEV_LDKC copies that value. Editing a base value therefore moves every value
 * built on it. MAX_PATHGROUP is 64 × 1024 = 65536, which gives a highest path group ID of 65535.
 * HM_SUPPORTED_VIRTUAL_DKC_RAID is wrapped as unmodifiable, so adding to it at run time throws
 * UnsupportedOperationException.
 */
package lanvivan.sn2.model.inf;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * <PRE>
 * モデルデータの定数定義(リソースの最大数・範囲など)
 * "NUM_MAX_*" は番号の最大値(その値を含む)、"MAX_*" は個数(配列・BitSetの大きさ)を表す。
 * </PRE>
 */
public interface SJmoDataMacro_IF {

	/** モデルデータ(バージョン情報)の形式バージョン */
	public static final short MODELDATA_VERSION = 1;

	/** リフレクション呼出用のint型クラス */
	public static final Class<?> INT_CLASS = int.class;

	/** 複製ペアボリューム位置情報を格納するモデルデータのキー */
	public static final String STR_GET_VOL_POS = "lanvivan.sn2.model.data.replication.SJmoReplicationPairVolPosInfo";

	// ---- DKC/LDKC ----
	/** LDKC番号の最大値 */
	public static final int NUM_MAX_DKC = 1;
	/** クラスタ番号の最大値(1始まり) */
	public static final int NUM_MAX_CLASTER = 2;

	// ---- CU/LDEV ----
	/** LDKCあたりのCU数 */
	public static final int CUMAX_LDKC = 255;
	/** CUあたりのLDEV数 */
	public static final int MAX_LDEV_CU = 256;
	/** CUあたりの実装LDEV数 */
	public static final int MAX_EQIP_LDEV_CU = MAX_LDEV_CU;
	/** LDKCあたりの実装LDEV数 */
	public static final int MAX_EQIP_LDEV_LDKC = CUMAX_LDKC * MAX_EQIP_LDEV_CU;
	/** LDKCあたりのLDEV数 */
	public static final int MAX_LDEV_LDKC = CUMAX_LDKC * MAX_LDEV_CU;
	/** CU内LDEV番号の最大値 */
	public static final int NUM_MAX_LDEV_CU = MAX_LDEV_CU - 1;
	/** LDKC内LDEV ID(CU:LDEV)の最大値 */
	public static final int NUM_MAX_LDEV_LDKC = MAX_LDEV_LDKC - 1;
	/** 仮想CU番号の最大値 */
	public static final int NUM_MAX_VIRTUAL_CU_LDKC = CUMAX_LDKC - 1;
	/** 仮想LDEV ID の最大値 */
	public static final int NUM_MAX_VIRTUAL_LDEV_LDKC = NUM_MAX_LDEV_LDKC;
	/** SSID の最大値(有効値は 4 以上) */
	public static final int NUM_MAX_SSID = 0xFFFE;

	// ---- PG/VDEV/PDEV ----
	/** PG番号の最大値 */
	public static final int MAX_PGNUM = 4096;
	/** 内部PGのFB4番号の最大値 */
	public static final int PGKIND_INTERNAL_MAX = 64;
	/** 内部PGのFB4番号の終端 */
	public static final int END_FB_INTERNAL = PGKIND_INTERNAL_MAX;
	/** CDEV番号の最大値 */
	public static final int NUM_MAX_CDEV = 63;
	/** RDEV番号の最大値 */
	public static final int NUM_MAX_RDEV = 255;

	// ---- プール ----
	/** LDKCあたりのプール数 */
	public static final int MAX_POOL_LDKC = 128;

	// ---- ポート/LU ----
	/** LDKCあたりのポート数 */
	public static final int MAX_PORT_LDKC = 256;
	/** ポート数 */
	public static final int MAX_PORTNUM = MAX_PORT_LDKC;
	/** ポート番号の最大値 */
	public static final int NUM_MAX_PORT_LDKC = MAX_PORT_LDKC - 1;
	/** ポート番号の有効範囲(DKC種別1では範囲、それ以外では無効ビット) 先頭 */
	public static final int PORT_INV_BIT_FST = 0x00;
	/** ポート番号の有効範囲(DKC種別1では範囲、それ以外では無効ビット) 末尾 */
	public static final int PORT_INV_BIT_SND = NUM_MAX_PORT_LDKC;
	/** ホストグループ番号の最大値 */
	public static final int NUM_MAX_HTG = 254;
	/** iSCSIターゲット番号の最大値 */
	public static final int NUM_MAX_ISCSI_TARGET = 254;
	/** LUN の最大値 */
	public static final int NUM_MAX_LUN = 2047;

	// ---- 外部パスグループ ----
	/** パスグループ数 */
	public static final int MAX_PATHGROUP = 64 * 1024;
	/** パスグループIDの最大値 */
	public static final int MAX_PATHGROUPID = MAX_PATHGROUP - 1;

	// ---- 複製 ----
	/** 一度に取得するリモートコピーペア数の上限 */
	public static final int MAX_RC_PAIR_NUM = 4096;
	/** ジャーナルグループIDの最大値 */
	public static final int NUM_MAX_RC_JNLG_ID = 255;

	// ---- 構成部品 ----
	public static final int NUM_MAX_CHA = 15;
	/**
	 * Under the interface's NUM_MAX_ convention, NUM_MAX_DKA, like NUM_MAX_CHA above, is an
	 * inclusive highest number, so a bounds check is value <= 15 rather than value < 15.
	 */
	public static final int NUM_MAX_DKA = 15;
	public static final int NUM_MAX_MP_BLADE = 15;
	/**
	 * NUM_MAX_MPPCB and NUM_MAX_MP share the inclusive limit 7, so a value of 8 is out of range
	 * for either.
	 */
	public static final int NUM_MAX_MPPCB = 7;
	public static final int NUM_MAX_MP = 7;
	/**
	 * The _CL limits are inclusive highest numbers as well, here 3, and the same holds for
	 * NUM_MAX_CACHE at 7.
	 */
	public static final int NUM_MAX_MAINPK_CL = 3;
	public static final int NUM_MAX_DRR_CL = 3;
	public static final int NUM_MAX_CACHE = 7;

	/**
	 * 仮想DKCのシリアル番号を5桁で表示する機種(機種コードの先頭バイト)。
	 * それ以外の機種は6桁で表示する。
	 */
	public static final List<Byte> HM_SUPPORTED_VIRTUAL_DKC_RAID =
		Collections.unmodifiableList(Arrays.asList(new Byte[] { (byte) 0x05, (byte) 0x06 }));
}
