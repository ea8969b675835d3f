/*
 * Read-only sets of emulation type IDs, one set per copy kind, tested with contains. SI, snapshot
 * and DSS each hold only the OPEN-V ID, and SI-MF holds only 3390-V.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * ローカルレプリケーションの各コピー種別で使用できるエミュレーションタイプ(ID)の定義です。<br>
 * エミュレーションタイプIDは装置のエミュレーションID表の値で、625(0x271)がOPEN-V、155がメインフレームの3390-Vです。
 */
public final class SJctrEmulationTypeDef {

	/** OPEN-V */
	public static final int EMU_OPEN_V = 625;

	/** 3390-V (メインフレーム) */
	public static final int EMU_3390_V = 155;

	/** SI(ShadowImage)で使用できるエミュレーションタイプ */
	public static final Set<Integer> SI_USABLE_EMU = toSet(EMU_OPEN_V);

	/** SI-MF(ShadowImage for Mainframe)で使用できるエミュレーションタイプ */
	public static final Set<Integer> SIMF_USABLE_EMU = toSet(EMU_3390_V);

	/** スナップショット(TI)で使用できるエミュレーションタイプ */
	public static final Set<Integer> SS_USABLE_EMU = toSet(EMU_OPEN_V);

	/** DSS(データ保護用スナップショット)で使用できるエミュレーションタイプ */
	public static final Set<Integer> DS_USABLE_EMU = toSet(EMU_OPEN_V);

	private static Set<Integer> toSet(Integer... ids) {
		// The set is wrapped as unmodifiable, so calling add or remove on one of these shared sets
		// throws UnsupportedOperationException.
		return Collections.unmodifiableSet(new HashSet<Integer>(Arrays.asList(ids)));
	}

	private SJctrEmulationTypeDef() {
	}
}
