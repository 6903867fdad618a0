/*
 * Holds areas grouped under a key, with each group carrying a flat list of Area records. The
 * hierarchy is not nested in the lists; it is carried by level and parent_id. In the sample, id 47
 * at level 3 has parent_id 46. Entry 46 is at level 2 and has parent_id 15, which points to the
 * level 1 entry 15. Level 1 entries use parent_id 0.
 */
package cn.vellavio.flim.bean.ret2;

import java.util.List;

public class AreaBean {

    /**
     * items : [{"items":[{"id":1,"name_zh":"北京","name_ug":"Pêyjîng","level":1,"parent":null,"parent_id":0}],"key":"A"},{"items":[{"id":15,"name_zh":"福建","name_ug":"Fûjyèn","level":1,"parent":null,"parent_id":0},{"id":46,"name_zh":"福州（市辖）","name_ug":"Fûjyèn","level":2,"parent":null,"parent_id":15},{"id":47,"name_zh":"鼓楼区","name_ug":"Gûlou re\\","level":3,"parent":null,"parent_id":46},{"id":48,"name_zh":"台江区","name_ug":"Táibiyâng re\\","level":3,"parent":null,"parent_id":46},{"id":49,"name_zh":"仓山区","name_ug":"Tswâng-shen re\\","level":3,"parent":null,"parent_id":46},{"id":50,"name_zh":"马尾区","name_ug":"Mâsa re\\","level":3,"parent":null,"parent_id":46},{"id":51,"name_zh":"晋安区","name_ug":"Jìnbyân re\\","level":3,"parent":null,"parent_id":46},{"id":52,"name_zh":"福清","name_ug":"Fûjìng","level":3,"parent":null,"parent_id":46},{"id":53,"name_zh":"长乐","name_ug":"Tswângle","level":3,"parent":null,"parent_id":46},{"id":63,"name_zh":"安溪","name_ug":"Ânshì","level":2,"parent":null,"parent_id":15},{"id":64,"name_zh":"乌镇","name_ug":"Wûjèn","level":3,"parent":null,"parent_id":63},{"id":65,"name_zh":"杭州镇","name_ug":"Hângjèn","level":3,"parent":null,"parent_id":63}],"key":"B"}]
     */
    public List<ItemsDTO> items;

    public static class ItemsDTO {
        /**
         * items : [{"id":1,"name_zh":"北京","name_ug":"Pêyjîng","level":1,"parent":null,"parent_id":0}]
         * key : A
         */
        public List<Area> items;
        /**
         * Group label; the sample uses single letters.
         */
        public String key;

        public static class Area {
            /**
             * id : 1
             * name_zh : 北京
             * name_ug : Pêyjîng
             * level : 1
             * parent : null
             * parent_id : 0
             */
            public Integer id;
            public String name_zh;
            public String name_ug;
            public Integer level;
            /**
             * Typed as Area but null in the sample data, so callers resolve a parent by looking up
             * parent_id among the ids instead of reading this field.
             */
            public Area parent;
            public Integer parent_id;
        }
    }

}
