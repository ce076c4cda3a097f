package com.zenvolio.app.network.restful.request.shop;

import com.garvarel.api.base.BaseResponse2;
import java.util.List;

/**
 * The questions of the shop keeper application, each with the answers to choose from.
 */
public class ApplyInfoGetResponse extends BaseResponse2 {
    private List<Question> ret;

    public List<Question> getRet() {
        return ret;
    }

    public void setRet(List<Question> ret) {
        this.ret = ret;
    }

    /**
     * One question of the application form and its answers, in the order they are shown.
     */
    public static class Question {
        private String question;
        private List<String> answers;

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public List<String> getAnswers() {
            return answers;
        }

        public void setAnswers(List<String> answers) {
            this.answers = answers;
        }
    }
}
