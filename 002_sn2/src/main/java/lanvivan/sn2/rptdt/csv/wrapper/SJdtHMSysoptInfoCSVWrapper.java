package lanvivan.sn2.rptdt.csv.wrapper;

/**
 * CSVファイル[SysoptInfo.csv]にアクセスします。
 */
public class SJdtHMSysoptInfoCSVWrapper extends SJdtSysoptInfoCSVWrapper {

}
