package com.zenvolio.app.account;

import static com.zenvolio.app.account.Accounts.PASSWORD;
import static com.zenvolio.app.account.Accounts.PHONE;
import static com.zenvolio.app.account.Accounts.openLogin;
import static com.zenvolio.app.account.Accounts.signInToSettings;
import static com.zenvolio.app.account.Accounts.typeCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvolio.app.Host;
import com.zenvolio.app.activity.AccountInfoActivity;
import com.zenvolio.app.activity.LoginActivity;
import com.zenvolio.app.activity.MainActivity;
import com.zenvolio.app.activity.account.BindPhoneActivity;
import com.zenvolio.app.activity.account.BusinessRegisterActivity;
import com.zenvolio.app.activity.account.CreateRoleActivity;
import com.zenvolio.app.activity.account.ForgetPwdActivity;
import com.zenvolio.app.activity.account.RegisterActivity;
import com.zenvolio.app880.R;
import com.zenvolio.stub.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The rules the account jobs rest on: input checks, the code countdown, the server's refusals. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void registerTakesAPhoneOrMailAndOffersLoginForATakenOne() {
        Host host = Host.launchToMain();
        Host.createUser(PHONE, PASSWORD, "Walker");
        openLogin(host);
        host.click(R.id.registerText);
        RegisterActivity register = host.awaitTop(RegisterActivity.class, 5000);
        assertFalse(register.findViewById(R.id.nextBtn).isEnabled());
        for (String bad : new String[]{"1380000123", "walker@", "@mail.example"}) {
            host.type(R.id.usernameEdt, bad);
            host.click(R.id.nextBtn);
            assertEquals(register.getString(R.string.register_phone_invalid), toast());
            assertNull(Store.sentCode(bad));
        }
        host.type(R.id.usernameEdt, PHONE);
        host.click(R.id.nextBtn);
        host.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000);
        assertTrue(host.texts().contains(register.getString(R.string.account_exist)));
        host.clickText(register.getString(R.string.login_now));
        LoginActivity login = host.awaitTop(LoginActivity.class, 5000);
        assertEquals(PHONE, ((EditText) login.findViewById(R.id.usernameEdit)).getText().toString());
    }

    @Test
    public void codeStepCountsDownAndRefusesAWrongCode() {
        Host host = Host.launchToMain();
        openLogin(host);
        host.click(R.id.registerText);
        host.awaitTop(RegisterActivity.class, 5000);
        host.type(R.id.usernameEdt, PHONE);
        host.click(R.id.nextBtn);
        BusinessRegisterActivity step = host.awaitTop(BusinessRegisterActivity.class, 10000);
        TextView resend = step.findViewById(R.id.sendCodeBtn);
        host.await(() -> resend.getText().toString().matches("5[0-9]秒"), 5000);
        assertFalse(resend.isEnabled());

        String code = Store.sentCode(PHONE);
        typeCode(host, "123");
        host.type(R.id.passwordEdt, PASSWORD);
        host.click(R.id.okBtn);
        assertEquals(step.getString(R.string.register_code_invalid), toast());
        typeCode(host, code);
        host.type(R.id.passwordEdt, "12345");
        host.click(R.id.okBtn);
        assertEquals(step.getString(R.string.register_password_short), toast());

        String wrong = code.equals("0000") ? "1111" : "0000";
        typeCode(host, wrong);
        host.type(R.id.passwordEdt, PASSWORD);
        host.click(R.id.okBtn);
        host.await(() -> "Wrong verification code".equals(toast()), 5000);
        assertEquals("Wrong verification code", toast());
        assertTrue(host.top() instanceof BusinessRegisterActivity);
        assertNull(Store.get().accountByName(PHONE));
    }

    @Test
    public void logInToAnUnknownNumberOffersToRegisterIt() {
        Host host = Host.launchToMain();
        LoginActivity login = openLogin(host);
        host.type(R.id.usernameEdit, PHONE);
        host.type(R.id.passwordEdit, PASSWORD);
        host.click(R.id.loginButton);
        host.await(() -> host.texts().contains(login.getString(R.string.account_not_exist_alert)), 5000);
        host.clickText(login.getString(R.string.login_register_now));
        host.awaitTop(CreateRoleActivity.class, 10000);
        assertEquals(PASSWORD, Store.get().accountByName(PHONE).password);
    }

    @Test
    public void aNameTakenWhileRegisteringWithoutCodeLogsIntoIt() {
        Host host = Host.launch();
        Host.createUser("walker88", PASSWORD, "Walker");
        Accounts.leaveTheGuideEarly(host);
        host.type(R.id.usernameEdt, "1380000123");
        host.type(R.id.passwordEdt, PASSWORD);
        assertFalse("a number needs 11 digits", host.top().findViewById(R.id.registerBtn).isEnabled());
        host.type(R.id.usernameEdt, "walker88");
        assertTrue(host.top().findViewById(R.id.registerBtn).isEnabled());
        host.click(R.id.registerBtn);
        host.clickText(host.top().getString(R.string.register_continue));
        host.await(() -> host.texts().contains(host.top().getString(R.string.account_exist_alert)), 5000);
        host.clickText(host.top().getString(R.string.login_now));
        host.awaitTop(MainActivity.class, 10000);
    }

    @Test
    public void resetNeedsAVerifiedAccount() {
        Host host = Host.launchToMain();
        Host.createUser(PHONE, PASSWORD, "Walker");
        Store.get().accountByName(PHONE).accountType = "0";
        openLogin(host);
        host.click(R.id.forgetPasswordText);
        ForgetPwdActivity forget = host.awaitTop(ForgetPwdActivity.class, 5000);
        host.type(R.id.usernameEdt, "1380000123");
        assertFalse(forget.findViewById(R.id.okBtn).isEnabled());
        host.type(R.id.usernameEdt, PHONE);
        host.click(R.id.okBtn);
        host.await(() -> toast() != null, 5000);
        assertEquals("This account has no verified phone number; bind one in account info first", toast());
        assertTrue(host.top() instanceof ForgetPwdActivity);
        assertNull(Store.sentCode(PHONE));
    }

    @Test
    public void bindRefusesANumberOfAnotherAccountAndAWrongPassword() {
        Host host = signInToSettings("walker88", "0");
        Host.createUser(PHONE, PASSWORD, "Other");
        host.click(R.id.tvAccountInfo);
        host.awaitTop(AccountInfoActivity.class, 5000);
        host.awaitIdle();
        host.click(R.id.tvAccountInfo);
        host.awaitTop(BindPhoneActivity.class, 5000);
        host.type(R.id.phoneEdt, PHONE);
        host.click(R.id.verifyBtn);
        host.await(() -> toast() != null, 5000);
        assertEquals("This phone number is bound to another account", toast());

        host.type(R.id.phoneEdt, "13900005678");
        host.click(R.id.verifyBtn);
        host.await(() -> Store.sentCode("13900005678") != null, 5000);
        host.type(R.id.codeEdt, Store.sentCode("13900005678"));
        host.type(R.id.passwordEdt, "wrong99");
        host.click(R.id.okBtn);
        host.await(() -> "Incorrect password".equals(toast()), 5000);
        assertEquals("Incorrect password", toast());
        assertEquals("0", Store.get().accountByName("walker88").accountType);
    }

    @Test
    public void nicknameMustBeGivenAndTrimmed() {
        Host host = Host.signIn(PHONE, PASSWORD);
        Store.Role role = Store.get().roles(Store.get().accountByName(PHONE).uid).get(0);
        Accounts.openEditProfile(host);
        host.click(R.id.namePanel);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.input);
        input.setText("");
        host.clickText("OK");
        assertEquals("请输入昵称", toast());
        input.setText(" Rambler");
        host.clickText("OK");
        assertEquals("昵称输入不规范", toast());
        input.setText("Rambler ");
        host.clickText("OK");
        assertEquals("昵称输入不规范", toast());
        host.awaitIdle();
        assertEquals(PHONE, role.nickname);
    }

    @Test
    public void anExpiredLoginGoesBackToTheLoginScreen() {
        Host host = signInToSettings(PHONE, "1");
        Store.get().revokeToken(com.zenvolio.app.app.AppApplication.getAccessToken());
        host.click(R.id.tvAccountInfo);
        host.awaitTop(LoginActivity.class, 10000);
    }
}
