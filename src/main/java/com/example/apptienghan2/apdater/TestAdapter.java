/*
 * Shows Test questions as a quiz, each row with the numbered question, four radio options and the
 * correct-answer text, and writes the user's pick back into the Test objects. On each choice, the
 * Test at the row's position gets isAnswered, the chosen radio's id and that option's text, so the
 * caller reads results from the same list it passed in. Rows are recycled, so each bind restores
 * the choice from the Test, not from the view.
 */
package com.example.apptienghan2.apdater;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.apptienghan2.R;
import com.example.apptienghan2.model.Test;

import java.util.ArrayList;

public class TestAdapter extends RecyclerView.Adapter<TestAdapter.TestViewHolder> {
    public ArrayList<Test> tests;

    public TestAdapter(ArrayList<Test> tests) {
        this.tests = tests;
    }

    @Override
    public TestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_quiz, parent, false);
        return new TestViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TestViewHolder holder, int position) {

        final Test test = tests.get(position);
        // The correct answer is set in every row; whether it shows depends on the view's
        // visibility, which this method never changes.
        holder.textViewDapAn.setText(test.getDapAnDung());
        holder.radioButtonA.setText(test.getDapAnA());
        holder.radioButtonB.setText(test.getDapAnB());
        holder.radioButtonC.setText(test.getDapAnC());
        holder.radioButtonD.setText(test.getDapAnD());
        holder.textViewCauHoi.setText("Câu " + (position + 1) + ": " + test.getCauHoi());
        // The listener below reads the row position back from this tag.
        holder.radioGroup.setTag(position);

        // Restores the saved choice. check(-1) clears the group so a recycled row shows no choice
        // from another question. The previous question's listener is removed first, so that
        // restoring does not write into the Test.
        holder.radioGroup.setOnCheckedChangeListener(null);
        if (test.isAnswered) {
            // checkedId is a view id saved earlier by onCheckedChanged. It matches a button here
            // because every row inflates item_layout_quiz with the same radio ids.
            holder.radioGroup.check(test.checkedId);
        } else {
            holder.radioGroup.check(-1);
        }

        holder.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reads the position from the tag set at bind time; the local name hides the bind
                // method's parameter.
                int position = (int) group.getTag();
                Test answeredTest = tests.get(position);
                answeredTest.isAnswered = true;
                answeredTest.checkedId = checkedId;

                // Lấy đáp án mới được chọn dưới dạng String
                RadioButton radio = group.findViewById(checkedId);
                // findViewById returns null when checkedId is not a button in this group, and an
                // empty label also gives "". Example: tapping option B stores radiobt_B's id and
                // the text of the Test's option B.
                String selectedAnswer = radio != null && radio.getText().toString() != null && !radio.getText().toString().isEmpty() ? radio.getText().toString() : "";

                // Gán đáp án vào mô hình dữ liệu
                answeredTest.dapAnChon = selectedAnswer;

                Log.e("dong", position + " :onCheckedChanged: " + answeredTest.toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        return tests.size();
    }

    /**
     * Finds its views with findViewById rather than ButterKnife. textViewId is found but not used
     * by this adapter.
     */
    public static class TestViewHolder extends RecyclerView.ViewHolder {
        private TextView textViewCauHoi, textViewId, textViewDapAn;
        private RadioGroup radioGroup;
        private RadioButton radioButtonA, radioButtonB, radioButtonC, radioButtonD;

        public TestViewHolder(View itemView) {
            super(itemView);
            textViewId = itemView.findViewById(R.id.tv_ID);
            textViewCauHoi = itemView.findViewById(R.id.tv_CauHoi);
            textViewDapAn = itemView.findViewById(R.id.tv_dapan);
            radioGroup = itemView.findViewById(R.id.radioGroup);
            radioButtonA = itemView.findViewById(R.id.radiobt_A);
            radioButtonB = itemView.findViewById(R.id.radiobt_B);
            radioButtonC = itemView.findViewById(R.id.radiobt_C);
            radioButtonD = itemView.findViewById(R.id.radiobt_D);

        }
    }

    /**
     * Makes the given view visible; any TextView can be passed, such as a row's answer view.
     */
    public void visibleDapAn(TextView textViewDapAn) {
        textViewDapAn.setVisibility(View.VISIBLE);
    }
}
