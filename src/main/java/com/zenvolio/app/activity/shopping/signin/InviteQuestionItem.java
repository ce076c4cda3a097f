/*
 * Data for one InviteQuestionAdapter row: the question fixed at construction, plus a mutable
 * answer, selection flag and index that the adapter reads to choose a layout and render.
 */
package com.zenvolio.app.activity.shopping.signin;

class InviteQuestionItem {
    final ApplyInviteActivity activity;
    /**
     * Shown over sectionCount in question rows; stays 0 until setIndex is called.
     */
    private int index;

    private String question;
    private String answer;
    private boolean selected;

    InviteQuestionItem(ApplyInviteActivity activity, String question) {
        this.activity = activity;
        this.question = question;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public boolean isSelected() {
        return selected;
    }
}
