/*
 * Envelope-only reply to saving or changing a message template.
 */
package com.fenrivan.followup.entity;

/**
 * 保存或修改消息模板的结果
 */
public class SaveModelResult extends BaseBeanMy {
    private static final long serialVersionUID = 1L;
}
