package cn.vellavio.flim.bean.ret2;

import java.util.List;

/**
 * Same keys and public fields as OrderExpressBean. express_state is a boxed Integer and
 * stays null when absent.
 */
public class ExpressBean {

    public Integer express_state;
    public String express_number;
    public ExpressCompanyDTO express_company;
    public List<ExpressDetailDTO> express_detail;

    public static class ExpressCompanyDTO {

        public String name;
        public String mobile;

    }

    public static class ExpressDetailDTO {

        public String time;
        public String ftime;
        public String context;
    }
}
