/*
 * Checks SJctrEditEncryptionDC.commonEncryption: it returns the encryption value that every PG in
 * the list shares, and null when the values differ or a PG has none. The pg helper builds each PG,
 * and each test fills, checks, clears and refills one list.
 */
package lanvivan.sn2.controller.wizard.encryption.editencryption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.model.data.volume.SJmoPgEncryptionInfo;

/**
 * 暗号化編集の初期選択 (全 PG の現在値が同じ場合だけ選ぶ) のテスト.
 */
public class SJctrEditEncryptionDCTest {

	/**
	 * Gives the PG one encryption record with the same FB4 and PG number, or none when encrypt is
	 * null, which stands for an unknown value.
	 */
	private static SJctrPGDetail pg(int fb4, int no, Integer encrypt) {
		SJctrPGDetail pg = new SJctrPGDetail(fb4, no);
		if (encrypt != null) {
			SJmoPgEncryptionInfo enc = new SJmoPgEncryptionInfo();
			enc.setFB4(fb4);
			enc.setPG(no);
			enc.setEncrypt(encrypt.intValue());
			pg.setEncriptionList(Collections.singletonList(enc));
		}
		return pg;
	}

	/** 全 PG が同じ値ならその値を初期選択にする. */
	@Test
	public void sameValueIsPreselected() {
		List<SJctrPGDetail> pgs = new ArrayList<SJctrPGDetail>();
		pgs.add(pg(1, 1, 1));
		pgs.add(pg(1, 2, 1));
		assertEquals(Integer.valueOf(1), SJctrEditEncryptionDC.commonEncryption(pgs));
		pgs.clear();
		pgs.add(pg(1, 3, 0));
		// A single PG with 0 gives 0, so zero counts as a value, not as absent.
		assertEquals(Integer.valueOf(0), SJctrEditEncryptionDC.commonEncryption(pgs));
	}

	/** 値が混在する・不明な PG を含む場合は選ばない. */
	@Test
	public void mixedOrUnknownValueIsNotPreselected() {
		List<SJctrPGDetail> pgs = new ArrayList<SJctrPGDetail>();
		pgs.add(pg(1, 1, 1));
		pgs.add(pg(1, 2, 0));
		assertNull(SJctrEditEncryptionDC.commonEncryption(pgs));
		pgs.clear();
		pgs.add(pg(1, 1, 1));
		pgs.add(pg(1, 2, null));
		// The PG without a record makes the result null, even though the other PG has 1.
		assertNull(SJctrEditEncryptionDC.commonEncryption(pgs));
	}
}
