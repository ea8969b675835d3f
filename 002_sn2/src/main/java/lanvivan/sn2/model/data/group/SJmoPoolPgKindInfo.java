package lanvivan.sn2.model.data.group;

import lanvivan.sn2.model.data.SJmoModelData_Base;

public class SJmoPoolPgKindInfo extends SJmoModelData_Base {
}
