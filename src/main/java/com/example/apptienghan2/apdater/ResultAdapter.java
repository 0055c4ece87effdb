/*
 * Lists Test questions read-only. Each row shows the question text numbered from 1, its four
 * options and the correct answer. The list passed in is held as is and read on every bind, so a
 * caller that changes it must notify the adapter. The tvID field is bound but never given text
 * here.
 */
package com.example.apptienghan2.apdater;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.apptienghan2.R;
import com.example.apptienghan2.model.Test;

import java.util.ArrayList;

public class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.MyViewHolder> {
    public ArrayList<Test> tests;

    public ResultAdapter(ArrayList<Test> tests) {
        this.tests = tests;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_result, parent, false);
        return new ResultAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final Test test = tests.get(position);
        holder.tvDapan.setText(test.getDapAnDung());
        holder.tvA.setText(test.getDapAnA());
        holder.tvB.setText(test.getDapAnB());
        holder.tvC.setText(test.getDapAnC());
        holder.tvD.setText(test.getDapAnD());
        // position is zero-based, so the first row reads "Câu 1: " followed by the question.
        // Numbering follows the row position, not any id in Test.
        holder.tvCauHoi.setText("Câu " + (position + 1) + ": " + test.getCauHoi());
    }

    @Override
    public int getItemCount() {
        return tests.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_CauHoi)
        TextView tvCauHoi;
        @BindView(R.id.tv_ID)
        TextView tvID;
        @BindView(R.id.tv_A)
        TextView tvA;
        @BindView(R.id.tv_B)
        TextView tvB;
        @BindView(R.id.tv_C)
        TextView tvC;
        @BindView(R.id.tv_D)
        TextView tvD;
        @BindView(R.id.tv_dapan)
        TextView tvDapan;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
