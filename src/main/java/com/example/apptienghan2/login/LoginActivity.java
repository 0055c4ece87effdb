/*
 * Login screen that sends the typed name and password to the server and shows a progress dialog
 * until the answer comes. If the answer lists at least one user, the first one is saved and
 * MainActivity starts as a fresh task, replacing this screen. A failing status or an empty user
 * list shows a short toast instead. A network failure opens a retry dialog, which calls login
 * again with whatever the fields hold at that moment.
 */
package com.example.apptienghan2.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.apptienghan2.MainActivity;
import com.example.apptienghan2.R;
import com.example.apptienghan2.customview.INavigationOnClick;
import com.example.apptienghan2.customview.NavigationBar;
import com.example.apptienghan2.interfaces.OnTryAgainClickListener;
import com.example.apptienghan2.model.LoginResponse;
import com.example.apptienghan2.service.GetDataService;
import com.example.apptienghan2.service.RetrofitClientInstance;
import com.example.apptienghan2.util.SharePreferenceUtils;
import com.example.apptienghan2.util.Util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Premium login. A user the server finds is saved; MainActivity then checks its package on start.
 */
public class LoginActivity extends AppCompatActivity implements INavigationOnClick {
    /**
     * Read on each login attempt, so a retry sends the current text of the fields.
     */
    private EditText edtUsername;
    private EditText edtPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        NavigationBar nvBar = findViewById(R.id.nv_bar);
        nvBar.reSetAll();
        nvBar.setTitle("Đăng nhập");
        nvBar.setIconLeft(R.drawable.ic_back);
        nvBar.setINavigationOnClick(this);
        edtUsername = findViewById(R.id.edt_username);
        edtPassword = findViewById(R.id.edt_password);
        findViewById(R.id.btn_dang_nhap).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    private void login() {
        // showProgressDialog closes any earlier dialog, so repeated taps leave only one. Both
        // callbacks below dismiss it.
        Util.showProgressDialog(this);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // The name is trimmed of surrounding spaces; the password is sent exactly as typed.
        service.login(edtUsername.getText().toString().trim(), edtPassword.getText().toString())
                .enqueue(new Callback<LoginResponse>() {
                    // enqueue runs the request off the main thread. This callback and onFailure
                    // arrive on the main thread through the executor set in
                    // RetrofitClientInstance, so they can touch views directly.
                    @Override
                    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                        Util.dismissProgressDialog();
                        // Only the first user in the list is kept, even if the server returns
                        // several.
                        if (response.isSuccessful() && response.body().getData().getUsers().size() > 0) {
                            SharePreferenceUtils.saveUserInfor(LoginActivity.this, response.body().getData().getUsers().get(0));
                            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                            // NEW_TASK together with CLEAR_TASK removes this screen and everything
                            // under it, so pressing back in MainActivity does not return here.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        } else {
                            Toast.makeText(LoginActivity.this, "Bạn đã nhập sai thông tin," +
                                    "Liên hệ Admin nếu gặp khó khăn", Toast.LENGTH_SHORT).show();
                        }
                    }

                    // This callback handles transport and parsing errors, not a refused login; a
                    // refused login arrives in onResponse as an empty user list.
                    @Override
                    public void onFailure(Call<LoginResponse> call, Throwable t) {
                        Util.dismissProgressDialog();
                        // The dialog is cancelable, so dismissing it without pressing retry leaves
                        // the user on this screen with the fields unchanged.
                        Util.showDialogErrors(LoginActivity.this, t.getMessage(), true, new OnTryAgainClickListener() {
                            @Override
                            public void onClick() {
                                login();
                            }
                        });
                    }
                });
    }

    @Override
    public void OnLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {

    }
}
