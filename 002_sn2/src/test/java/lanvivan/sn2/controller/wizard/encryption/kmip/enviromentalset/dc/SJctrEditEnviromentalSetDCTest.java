/*
 * Tests the reading and writing of regular backup hours, kept in the settings file as
 * comma-separated two-digit hours, through the two static helpers of the settings page's data
 * controller.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.dc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.Test;

import lanvivan.sn2.com.SJcException;

/**
 * 定期バックアップの時刻(設定ファイルの "HH,HH" 形式)の読み書きの規則のテスト。
 */
public class SJctrEditEnviromentalSetDCTest {

	/**
	 * 入力の時刻は重複なく昇順の時(0～23)になり、設定ファイルには2桁で書くこと。
	 */
	@Test
	public void regularBackupHoursAreSortedAndWrittenWithTwoDigits() {
		// Spaces are trimmed, "3:00" counts as hour 3, "09" as 9, and the result comes back in
		// ascending order.
		assertEquals(Arrays.asList(3, 9, 23), SJctrEditEnviromentalSetDC.parseTimes(" 23, 3:00,09 "));
		assertEquals("03,09,23", SJctrEditEnviromentalSetDC.joinTimes(Arrays.asList(23, 3, 9)));
		// Empty text gives an empty list rather than an error.
		assertEquals(0, SJctrEditEnviromentalSetDC.parseTimes("").size());
	}

	/**
	 * 範囲外・重複・数字以外の時刻は入力エラーになること。
	 */
	@Test
	public void illegalHoursAreRejected() {
		for (String text : new String[] { "24", "1,1", "x" }) {
			try {
				SJctrEditEnviromentalSetDC.parseTimes(text);
				fail(text);
			} catch (SJcException e) {
				// All three inputs, out of range, repeated and not a number, must fail with this
				// same message ID.
				assertEquals("105499", e.getMsg().getMsgID());
			}
		}
	}
}
