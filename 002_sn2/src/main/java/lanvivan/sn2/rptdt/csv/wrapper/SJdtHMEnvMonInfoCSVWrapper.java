package lanvivan.sn2.rptdt.csv.wrapper;

/**
 * CSVファイル[EnvMonInfo.csv]にアクセスします。
 */
public class SJdtHMEnvMonInfoCSVWrapper extends SJdtEnvMonInfoCSVWrapper {

}
