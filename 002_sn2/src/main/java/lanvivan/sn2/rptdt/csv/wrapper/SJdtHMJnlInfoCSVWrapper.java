package lanvivan.sn2.rptdt.csv.wrapper;

/**
 * CSVファイル[HmJnlInfo.csv]にアクセスします。
 */
public class SJdtHMJnlInfoCSVWrapper extends SJdtJnlInfoCSVWrapper {

}
