/*
 * Models follow-up plan completion statistics on two levels: an overall SumBean total, and a list
 * of topics that each hold per-form rows with the same counts, rate and plan id lists. The topic
 * and form types plug into the expandable multi-item adapter of the BaseRecyclerViewAdapterHelper
 * library. Topic rows report item type 0 and level 0, and form rows report item type 1. Counts and
 * rates are kept as strings, so any arithmetic needs parsing first. No member computes or checks
 * anything, so values stay exactly as they were set.
 */
package com.fenrivan.followup.entity.statistics;

import com.chad.library.adapter.base.local.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.local.entity.MultiItemEntity;

import java.util.List;

// 完成率
public class CompletionRateResult {

    /**
     * completionRate : 21%  //直接给前端返回就可以
     * unFinishedPlansNum : 25
     * finishedPlansNum : 69
     * allPlansNum : 94
     * allTopicStatisticsResults : [{"topicName":"高血压量表","statisticsResultsUnderATopic":[{"unFinishedPlansNum":5,"finishedPlansNum":11,"formTitle":"高血压量表","completionRate":"68.75%","allPlansNum":16},{"unFinishedPlansNum":5,"finishedPlansNum":11,"formTitle":"高血压量表1","completionRate":"68.75%","allPlansNum":16},{"unFinishedPlansNum":5,"finishedPlansNum":11,"formTitle":"高血压量表","completionRate":"68.75%","allPlansNum":16}],"topicId":"17647cce-ae8c-11e8-843c-a45e60e8dc18"},{"topicName":"肝硬化量表","statisticsResultsUnderATopic":[{"unFinishedPlansNum":5,"finishedPlansNum":11,"formTitle":"肝硬化量表","completionRate":"68.75%","allPlansNum":16}],"topicId":"17647cce-ae8c-11e8-843c-a45e60e8dc18"},{"topicName":"宫颈癌量表","statisticsResultsUnderATopic":[{"unFinishedPlansNum":5,"finishedPlansNum":11,"formTitle":"宫颈癌量表","completionRate":"68.75%","allPlansNum":16}],"topicId":"27647cce-ae8c-11e8-843c-a45e60e8dc18"},{"topicName":"糖尿病量表","statisticsResultsUnderATopic":[{"unFinishedPlansNum":5,"finishedPlansNum":11,"formTitle":"糖尿病量表","completionRate":"68.75%","allPlansNum":16}],"topicId":"37647cce-ae8c-11e8-843c-a45e60e8dc18"}]
     */


    private SumBean sum;
    /**
     * Each element is one topic. The field has no initializer, so it is null until set, and code
     * that walks it must handle both null and an empty list.
     */
    private List<AllTopicStatisticsResultsBean> allTopicStatisticsResults;

    public SumBean getSum() {
        return sum;
    }

    public void setSum(SumBean sum) {
        this.sum = sum;
    }

    public List<AllTopicStatisticsResultsBean> getAllTopicStatisticsResults() {
        return allTopicStatisticsResults;
    }

    public void setAllTopicStatisticsResults(List<AllTopicStatisticsResultsBean> allTopicStatisticsResults) {
        this.allTopicStatisticsResults = allTopicStatisticsResults;
    }

    /**
     * Overall totals. In a consistent payload unFinishedPlansNum plus finishedPlansNum equals
     * allPlansNum, but nothing here enforces that, and the two id lists are not checked against
     * the counts either.
     */
    public static class SumBean {
        /**
         * Already formatted text, e.g. "68.75%" for 11 finished out of 16, since 11 / 16 = 0.6875.
         * It is never recomputed from the counts.
         */
        private String completionRate;
        private String unFinishedPlansNum;
        private String finishedPlansNum;
        private String allPlansNum;
        private List<String> finishedPlanIds;
        private List<String> unFinishedPlanIds;

        public String getAllPlansNum() {
            return allPlansNum;
        }

        public void setAllPlansNum(String allPlansNum) {
            this.allPlansNum = allPlansNum;
        }

        public String getFinishedPlansNum() {
            return finishedPlansNum;
        }

        public void setFinishedPlansNum(String finishedPlansNum) {
            this.finishedPlansNum = finishedPlansNum;
        }

        public String getCompletionRate() {
            return completionRate;
        }

        public void setCompletionRate(String completionRate) {
            this.completionRate = completionRate;
        }

        public String getUnFinishedPlansNum() {
            return unFinishedPlansNum;
        }

        public void setUnFinishedPlansNum(String unFinishedPlansNum) {
            this.unFinishedPlansNum = unFinishedPlansNum;
        }

        public List<String> getFinishedPlanIds() {
            return finishedPlanIds;
        }

        public void setFinishedPlanIds(List<String> finishedPlanIds) {
            this.finishedPlanIds = finishedPlanIds;
        }

        public List<String> getUnFinishedPlanIds() {
            return unFinishedPlanIds;
        }

        public void setUnFinishedPlanIds(List<String> unFinishedPlanIds) {
            this.unFinishedPlanIds = unFinishedPlanIds;
        }
    }

    /**
     * One topic row, typed as expandable over the form rows. The children the adapter expands are
     * the superclass sub-items, and nothing in this class copies statisticsResultsUnderATopic into
     * them. The code that builds the list therefore has to add each form, e.g. with addSubItem,
     * before expansion shows anything.
     */
    public static class AllTopicStatisticsResultsBean extends AbstractExpandableItem<AllTopicStatisticsResultsBean.StatisticsResultsUnderATopicBean> implements MultiItemEntity {
        /**
         * topicName : 高血压量表
         * statisticsResultsUnderATopic : [{"unFinishedPlansNum":5,"finishedPlansNum":11,"formTitle":"高血压量表","completionRate":"68.75%","allPlansNum":16},{"unFinishedPlansNum":5,"finishedPlansNum":11,"formTitle":"高血压量表1","completionRate":"68.75%","allPlansNum":16},{"unFinishedPlansNum":5,"finishedPlansNum":11,"formTitle":"高血压量表","completionRate":"68.75%","allPlansNum":16}]
         * topicId : 17647cce-ae8c-11e8-843c-a45e60e8dc18
         */

        // Topic
        private String topicName;
        // List<Form> -> List<Form>
        // A Form with some plans(unifinished and finished)
        // also with formTitle & allPlanNum ,unfinished, finished, completion, Num
        private List<StatisticsResultsUnderATopicBean> statisticsResultsUnderATopic;
        // Topic ID if needed, Unique by entity
        private String topicId;

        public String getTopicId() {
            return topicId;
        }

        public void setTopicId(String topicId) {
            this.topicId = topicId;
        }

        public String getTopicName() {
            return topicName;
        }

        public void setTopicName(String topicName) {
            this.topicName = topicName;
        }

        public List<StatisticsResultsUnderATopicBean> getStatisticsResultsUnderATopic() {
            return statisticsResultsUnderATopic;
        }

        public void setStatisticsResultsUnderATopic(List<StatisticsResultsUnderATopicBean> statisticsResultsUnderATopic) {
            this.statisticsResultsUnderATopic = statisticsResultsUnderATopic;
        }

        /**
         * Type 0 marks topic rows, while form rows return 1. Any adapter that maps these values to
         * layouts must change along with them.
         */
        @Override
        public int getItemType() {
            return 0;
        }

        /**
         * Level 0 places topics at the top of the expandable tree, one level above their form
         * rows.
         */
        @Override
        public int getLevel() {
            return 0;
        }

        /**
         * One form row under a topic. It carries the same counts, rate and plan id lists as
         * SumBean, plus formTitle and formId. It implements only MultiItemEntity, not an
         * expandable type, so form rows have no children of their own.
         */
        public static class StatisticsResultsUnderATopicBean implements MultiItemEntity{
            /**
             * unFinishedPlansNum : 5
             * finishedPlansNum : 11
             * formTitle : 高血压量表
             * completionRate : 68.75%
             * allPlansNum : 16
             */

            private String unFinishedPlansNum;
            private String finishedPlansNum;
            private String formTitle;
            private String completionRate;
            private String allPlansNum;
            private String formId;
            private List<String> finishedPlanIds;
            private List<String> unFinishedPlanIds;

            /**
             * This field is not part of the sample payload, so it starts false and stays false
             * until setLast is called. Whoever builds the rows must set it on the final form of
             * each topic.
             */
            private boolean isLast; //是否是该话题下的最后一个量表

            public boolean isLast() {
                return isLast;
            }

            /**
             * Bean accessors drop the is prefix, so property-based tools see this as "last" while
             * the field keeps the name isLast.
             */
            public void setLast(boolean last) {
                isLast = last;
            }

            public List<String> getFinishedPlanIds() {
                return finishedPlanIds;
            }

            public void setFinishedPlanIds(List<String> finishedPlanIds) {
                this.finishedPlanIds = finishedPlanIds;
            }

            public List<String> getUnFinishedPlanIds() {
                return unFinishedPlanIds;
            }

            public void setUnFinishedPlanIds(List<String> unFinishedPlanIds) {
                this.unFinishedPlanIds = unFinishedPlanIds;
            }

            public String getFormId() {
                return formId;
            }

            public void setFormId(String formId) {
                this.formId = formId;
            }

            public String getUnFinishedPlansNum() {
                return unFinishedPlansNum;
            }

            public void setUnFinishedPlansNum(String unFinishedPlansNum) {
                this.unFinishedPlansNum = unFinishedPlansNum;
            }

            public String getFinishedPlansNum() {
                return finishedPlansNum;
            }

            public void setFinishedPlansNum(String finishedPlansNum) {
                this.finishedPlansNum = finishedPlansNum;
            }

            public String getFormTitle() {
                return formTitle;
            }

            public void setFormTitle(String formTitle) {
                this.formTitle = formTitle;
            }

            public String getCompletionRate() {
                return completionRate;
            }

            public void setCompletionRate(String completionRate) {
                this.completionRate = completionRate;
            }

            public String getAllPlansNum() {
                return allPlansNum;
            }

            public void setAllPlansNum(String allPlansNum) {
                this.allPlansNum = allPlansNum;
            }

            /**
             * Type 1 marks form rows, pairing with the 0 returned by topic rows.
             */
            @Override
            public int getItemType() {
                return 1;
            }
        }
    }
}
