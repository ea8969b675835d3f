/*
 * Formats report history entries into a fixed-width text table and filters or sorts
 * REPORTReportInfo lists for the client. Report IDs are not stored: getReportId derives a short ID
 * from a hash of the report's output directory on each call, and getReportListByID matches by
 * recomputing it. Both sorts group reports by their start-time string in a TreeMap, then read the
 * groups back in reverse or natural order. reportListFormmat combines these, sorting newest first
 * before writing the header and rows.
 */
package lanvivan.sn2.httpcli.com;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import lanvivan.serverux.dataimpl.REPORTReportInfo;
import lanvivan.serverux.dataimpl.REPORTgetReportHistory;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.com.utility.SJcSecureUty;
import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;

public class SJhtclReportUty
{
	private static final String SPACE = " ";
	private static final String CHANGE_LINE = "\n";
	/**
	 * Minimum length of a derived ID and the width of the ID column.
	 */
	private static final int REPORT_ID_LENGTH = 4;

	/**
	 * Returns an empty string for a null report; the same output directory always gives the same
	 * ID.
	 */
	public static String getReportId(REPORTReportInfo reportInfo)
	{
		String result = "";
		if (reportInfo != null)
		{
			byte[] hashByte = SJcSecureUty.getHashValueString(reportInfo.getOutputDir());

			long tmpDigi = 0;
			// 8バイトごとに値を組み立てて変換文字を選ぶ.
			for (int rad = 0; rad < hashByte.length; rad++)
			{
				// Shifts the running value left one byte and ORs in the next hash byte, so eight
				// bytes fill one long.
				tmpDigi = (tmpDigi << 8) | hashByte[rad];

				// Only complete groups of eight bytes pick an entry; e.g. with a 20-byte hash,
				// bytes 0-7 and 8-15 each pick one and bytes 16-19 are ignored.
				if ((rad % 8) == 7)
				{
					tmpDigi = Math.abs(tmpDigi);

					// ShortID用配列数で割る
					int index = (int) (tmpDigi % SJhtclDef.HashConvList.length);
					// The group value modulo the table length selects one entry of
					// SJhtclDef.HashConvList.
					result += SJhtclDef.HashConvList[index];
					// Reset so the next group starts from zero.
					tmpDigi = 0;
				}
			}

			while (result.length() < REPORT_ID_LENGTH)
			{
				// Pads with the first table entry until the result has at least REPORT_ID_LENGTH
				// characters.
				result += SJhtclDef.HashConvList[0];
			}

		}
		return result;
	}

	/**
	 * Returns false once the history's result count reaches 20 or more, and true below that;
	 * reportHistory must be non-null.
	 */
	public static boolean checkMaxCount(REPORTgetReportHistory reportHistory)
	{
		int iCnt = reportHistory.getIResult();

		if (20 <= iCnt)
		{
			return false;
		}

		return true;
	}

	/**
	 * Builds one header line of guidance captions, then one line per report sorted newest first;
	 * with idFlg set, each line also gets a derived report ID column.
	 */
	public static String reportListFormmat(List<REPORTReportInfo> reportList, SJbaseUserSessionInterface session, boolean idFlg)
	{
		String reportID = "";
		// ガイダンス取得
		SJcGuidanceHandleInterface guidHandler = session.getGuidanceInfo();
		String guidReportName = guidHandler.getGuidance("XPDT_CLI_REPORT_NAME");
		String guidUserName = guidHandler.getGuidance("XPDT_CLI_USER_NAME");
		String guidCreateTime = guidHandler.getGuidance("XPDT_CLI_CREATE_TIME");
		String guidReportID = guidHandler.getGuidance("XPDT_CLI_REPORT_ID");

		String result = SJhtclStringUty.treatString(guidReportName, 32) + SPACE + SJhtclStringUty.treatString(guidUserName, 16) + SPACE
				+ SJhtclStringUty.treatString(guidCreateTime, 19);
		if (idFlg)
		{
			result += SPACE + SJhtclStringUty.treatString(guidReportID, REPORT_ID_LENGTH);
		}
		result += CHANGE_LINE;

		// reportListのソート処理
		reportList = sortReportAtCreateTime(reportList);

		// reportList now refers to the sorted copy, so a null input gives no rows and only the
		// header is returned.
		for (int i = 0; i < reportList.size(); i++)
		{
			String reportName = reportList.get(i).getSzReportName();
			String createUser = reportList.get(i).getSzUserName();
			String createTime = reportList.get(i).getSzStartTime();

			if (idFlg)
			{
				// Computed only when requested, since each call hashes the output directory again.
				reportID = getReportId(reportList.get(i));
			}

			// 表示用文字列作成
			result += SJhtclStringUty.treatString(reportName, 32) + SPACE + SJhtclStringUty.treatString(createUser, 16) + SPACE
					+ SJhtclStringUty.treatString(SJhtclStringUty.cnvTimeStr(createTime), 19);
			if (idFlg)
			{
				result += SPACE + SJhtclStringUty.treatString(reportID, REPORT_ID_LENGTH);
			}
			result += CHANGE_LINE;
		}

		return result;
	}

	/**
	 * Orders newest first by comparing start-time strings as text: the TreeMap iterates keys
	 * ascending and each report is inserted at index 0, reversing the order. Example: r1 "2", r2
	 * "1", r3 "2" gives map {"1":[r2], "2":[r1,r3]} and result [r3, r1, r2], so reports with equal
	 * times also come out in reverse input order. Null input yields an empty list.
	 */
	public static List<REPORTReportInfo> sortReportAtCreateTime(List<REPORTReportInfo> reportList)
	{
		// 作成日時の降順に並び替え、クライアントへ返すリストに追加する
		TreeMap<String, ArrayList<REPORTReportInfo>> reportMap = new TreeMap<String, ArrayList<REPORTReportInfo>>();
		if (reportList != null)
		{
			for (REPORTReportInfo reportInfo : reportList)
			{
				String createTime = reportInfo.getSzStartTime();
				if (reportMap.get(createTime) == null)
				{
					// 作成日時をキー値に持ち、レポート情報をリストで持つ
					reportMap.put(createTime, new ArrayList<REPORTReportInfo>());
				}
				reportMap.get(createTime).add(reportInfo);
			}

		}

		ArrayList<REPORTReportInfo> resultList = new ArrayList<REPORTReportInfo>();
		for (String createTime : reportMap.keySet())
		{
			for (REPORTReportInfo report : reportMap.get(createTime))
			{
				// 降順でレポート情報をリストに入れる
				resultList.add(0, report);
			}
		}

		return resultList;
	}

	/**
	 * Same grouping, but reports are appended, so keys ascend and reports sharing a start time
	 * keep their input order; the example above gives [r2, r1, r3].
	 */
	public static List<REPORTReportInfo> sortReportAtCreateTimeASC(List<REPORTReportInfo> reportList)
	{
		// 作成日時の昇順に並び替え、クライアントへ返すリストに追加する
		TreeMap<String, ArrayList<REPORTReportInfo>> reportMap = new TreeMap<String, ArrayList<REPORTReportInfo>>();
		if (reportList != null)
		{
			for (REPORTReportInfo reportInfo : reportList)
			{
				String createTime = reportInfo.getSzStartTime();
				if (reportMap.get(createTime) == null)
				{
					// 作成日時をキー値に持ち、レポート情報をリストで持つ
					reportMap.put(createTime, new ArrayList<REPORTReportInfo>());
				}
				reportMap.get(createTime).add(reportInfo);
			}

		}

		ArrayList<REPORTReportInfo> resultList = new ArrayList<REPORTReportInfo>();
		for (String createTime : reportMap.keySet())
		{
			for (REPORTReportInfo report : reportMap.get(createTime))
			{
				// 昇順でレポート情報をリストに入れる
				resultList.add(report);
			}
		}

		return resultList;
	}

	/**
	 * Keeps every report whose recomputed ID equals reportID; a null argument gives an empty list.
	 */
	public static List<REPORTReportInfo> getReportListByID(List<REPORTReportInfo> reportList, String reportID)
	{
		ArrayList<REPORTReportInfo> resultList = new ArrayList<REPORTReportInfo>();
		if (reportList != null && reportID != null)
		{
			for (REPORTReportInfo reportInfo : reportList)
			{
				// レポートIDと同じものをリストに入れる
				if (reportID.equals(getReportId(reportInfo)))
				{
					resultList.add(reportInfo);
				}
			}
		}
		return resultList;
	}

	/**
	 * Exact, case-sensitive equals on the report name, so several reports can be returned.
	 */
	public static List<REPORTReportInfo> getReportListByName(List<REPORTReportInfo> reportList, String reportName)
	{
		ArrayList<REPORTReportInfo> resultList = new ArrayList<REPORTReportInfo>();
		if (reportList != null && reportName != null)
		{
			for (REPORTReportInfo reportInfo : reportList)
			{
				// レポート名と同じものをリストに入れる
				if (reportName.equals(reportInfo.getSzReportName()))
				{
					resultList.add(reportInfo);
				}
			}
		}
		return resultList;
	}

	/**
	 * Returns the first report in list order whose user name equals the session's user name, or
	 * null when none matches or an argument is null.
	 */
	public static REPORTReportInfo getRepCreatedBySessionUser(List<REPORTReportInfo> reportList, SJbaseUserSessionInterface session)
	{
		REPORTReportInfo result = null;

		if (reportList != null && session != null)
		{
			String userName = session.getUserName();

			for (REPORTReportInfo reportInfo : reportList)
			{
				// セッションのユーザ名と同じものを返却する
				if (userName.equals(reportInfo.getSzUserName()))
				{
					result = reportInfo;
					break;
				}
			}
		}

		return result;
	}

}
