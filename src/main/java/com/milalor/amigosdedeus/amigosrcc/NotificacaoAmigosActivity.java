/*
 * Lets the user schedule and cancel a repeating notification through one switch, at a date and
 * time picked on screen. Default SharedPreferences hold the state: "AlarmeAgendado" is "SIM" or
 * "NAO", along with the chosen date parts. switchChange reads them to set the switch's checked
 * state and label. Turning the switch on calls setarAlarme, which checks that the chosen moment is
 * in the future and then has setAlarm2 register an AlarmManager alarm for AlarmReceiver. Turning
 * it off calls cancelarAlarm. Every path ends in switchChange, whose setChecked calls the switch
 * listener again whenever the checked state actually changes.
 */
package com.milalor.amigosdedeus.amigosrcc;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.milalor.amigosdedeus.R;
import com.milalor.amigosdedeus.amigosrcc.model.AlarmReceiver;
import com.milalor.amigosdedeus.main.MainActivity;
import com.milalor.amigosdedeus.main.model.TituloMain;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class NotificacaoAmigosActivity extends AppCompatActivity {

    //Instancia Objetos
    TimePicker timePicker;
    TextView info;
    TimePickerDialog timePickerDialog;
    private Switch switchCancell;

    public static int NOT_ID = 1;
    /**
     * Used as the request code both when scheduling and when cancelling, so that cancelarAlarm
     * builds a PendingIntent matching the scheduled one.
     */
    static final int RQS_1 = 1;

    /**
     * Updated on every picker change; setAlarm2 reads the picker directly instead.
     */
    public static int mHour, mMin;

    DatePicker pickerDate;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notificacao_amigos);

        //Select elements XML
        timePicker=findViewById(R.id.timerPicker);
        info=findViewById(R.id.info);
        timePicker.setIs24HourView(true);
        pickerDate = findViewById(R.id.pickerdate);

        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                mHour=hourOfDay;
                mMin=minute;
            }
        });

        //Verifica o alarme está setado / ACendido
        SharedPreferences prefs =    PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        // Any value other than "SIM", including a missing key, becomes "NAO", so the equals("NAO")
        // check in setarAlarme holds on first use.
        if (!prefs.getString("AlarmeAgendado","").equals("SIM")){
            editor.putString("AlarmeAgendado","NAO");

        }
        editor.apply();
        // apply updates the in-memory preferences at once, so this read already sees the value
        // written above.
        String alarmSetado = prefs.getString("AlarmeAgendado","");

        //Switch
        switchCancell = findViewById(R.id.switchCancell);
        // Called before the listener is attached, so setting the initial checked state neither
        // schedules nor cancels anything.
        switchChange();

        switchCancell.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if(isChecked)
                {
                    //Realiza ação Agendada
                    setarAlarme();
                } else {
                    cancelarAlarm();

                }

            }
        });


        Calendar c = Calendar.getInstance();
        // The date picker starts at today with no change listener; the time picker starts at the
        // current hour and minute.
        pickerDate.init(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), null);
        timePicker.setCurrentHour(c.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(c.get(Calendar.MINUTE));

        if (alarmSetado.equals("SIM")){
            info.setText("Notificação agendada.");
        } else {
            info.setText("Notificação desativada");
        }


    }

    /**
     * Schedules only when the flag is "NAO". If the moment is not in the future, the flag stays
     * "NAO", and switchChange unchecks the switch. That fires the listener with false and runs
     * cancelarAlarm, so the user sees the "invalid" toast followed by "Notificação desativada".
     */
    public void setarAlarme(){

        //Realizar validacao se existe alarme setado
        //Get pref
        SharedPreferences prefs =    PreferenceManager.getDefaultSharedPreferences(this);

        //Verificar Status do Alarme
        if(prefs.getString("AlarmeAgendado", "").equals("NAO")){
            final Calendar now = Calendar.getInstance();

            //Seta Alarme
            final Calendar calendar = Calendar.getInstance();
            calendar.set(pickerDate.getYear(),
                            pickerDate.getMonth(),
                            pickerDate.getDayOfMonth(),
                            timePicker.getCurrentHour(),
                            timePicker.getCurrentMinute(),0
            );

            // Seconds are set to 0, but milliseconds stay from getInstance, so picking the current
            // minute gives a moment at or before now and is rejected.
            if (calendar.compareTo(now) <=0) {
                Toast.makeText(getApplicationContext(),
                                "Data ou horário inválidos.\nEscolha um dia e um horário válidos",
                                Toast.LENGTH_LONG).show();

                switchChange();
            } else
            {
                //Chama o setar Alarme
                setAlarm2(calendar);
                //Troca o checked do switch
                switchChange();
            }
        } else
        {
            Toast.makeText(getApplicationContext() ,"A notificação já está agendada.",Toast.LENGTH_LONG).show();
            switchChange();
        }
    }



    private void setAlarm2( Calendar calendar  ) {

        // First trigger time, in milliseconds since the epoch.
        long alarmSelect = calendar.getTimeInMillis();

        //Calcula o Next Alert, pega o dia atual, mas coloca 1 mes po rfrente
        //Pega dados Picker
        String horaAlarme, minutoAlarme, ano;
        int anoAlarme, mesAlarme, diaAlarme, horaAlarme2, minutoAlarme2;
        anoAlarme = pickerDate.getYear();
        mesAlarme = pickerDate.getMonth();
        diaAlarme = pickerDate.getDayOfMonth();
        horaAlarme2 = timePicker.getCurrentHour();
        minutoAlarme2 = timePicker.getCurrentMinute();

        //Grava as propriedades no preference
        SharedPreferences prefs =    PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();

        editor.putString("AlarmeAno",String.valueOf(anoAlarme));
        // DatePicker months are zero-based, so March is stored as "2".
        editor.putString("AlarmeMes",String.valueOf(mesAlarme));
        editor.putString("AlarmeDia",String.valueOf(diaAlarme));
        editor.putString("AlarmeHora",String.valueOf(horaAlarme2));
        editor.putString("AlarmeMinuto",String.valueOf(minutoAlarme2));
        editor.putString("AlarmeSetado",String.valueOf(alarmSelect));
        editor.putString("AlarmeAgendado","SIM");
        editor.apply();

        //LE as preferencias do usuario
        horaAlarme = prefs.getString("AlarmeDia","");
        horaAlarme = prefs.getString("AlarmeHora","");
        minutoAlarme = prefs.getString("AlarmeMinuto","");
        horaAlarme = prefs.getString("AlarmeMinuto","");
        ano = prefs.getString("dataAlmBoot","");
        prefs.getString("AlarmeSetado","");

        info.setText("Notificação agendada.");


        Date dataCalendar = calendar.getTime();

        //Converte Data Calendar em Nixtime
        long tempoSetadoSelect = dataCalendar.getTime();
        Calendar calendarSelect = Calendar.getInstance();
        calendarSelect.setTimeInMillis(tempoSetadoSelect);

        //Seta repeticao em um mes
        //Cria a repeticao do alarme em um mes
        Calendar cal = new GregorianCalendar();
        // The interval is the length of the month starting today, fixed when the alarm is
        // scheduled. From 15 January it is 31 days (2,678,400,000 ms); from 15 February in a
        // non-leap year it is 28 days (2,419,200,000 ms).
        long inicioRepeticao = cal.getTimeInMillis();
        cal.add(Calendar.MONTH, 1);
        long hora_atual = cal.getTimeInMillis();

        Intent myIntent = new Intent(getBaseContext(), AlarmReceiver.class);

        // The same request code and AlarmReceiver target used in cancelarAlarm, so that cancel
        // finds this PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getBaseContext(),
                        RQS_1,
                            myIntent,
                                0);

        // O intervalo de repeticao e a duracao de um mes, nao uma data absoluta
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP counts in wall-clock time and wakes the device; the first delivery is the
        // chosen moment.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                tempoSetadoSelect,
                cal.getTimeInMillis() - inicioRepeticao,
                pendingIntent);

        Toast.makeText(this, "Notificação agendada com sucesso", Toast.LENGTH_LONG).show();

        // Reuses the editor applied above; "Now" stores the first trigger time in milliseconds.
        editor.putString("Now", String.valueOf(tempoSetadoSelect));
        // Stores the repeat interval, one month in milliseconds, which SampleBootReceiver reuses.
        editor.putString("Repeat", String.valueOf(cal.getTimeInMillis() - inicioRepeticao));
        editor.apply();

        //Le prefe
        String nowBoot =    prefs.getString("AlarmeSetado","");
        String repeatBoot = prefs.getString("repeatBoot","");

    }

    /**
     * Cancels whatever alarm matches the RQS_1 PendingIntent and resets the flag to "NAO". It
     * shows the toast even when nothing was scheduled.
     */
    public void cancelarAlarm() {

        AlarmManager alarmManager = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);

        Intent intent = new Intent(this, AlarmReceiver.class);

        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, RQS_1, intent, 0);
        alarmManager.cancel(pendingIntent);

        SharedPreferences prefs =    PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("AlarmeAgendado","NAO");
        editor.apply();

        info.setText("Notificação desativada.");
        Toast.makeText(this, "Notificação desativada", Toast.LENGTH_LONG).show();
        switchChange();
    }

    public void switchChange(){
        //Verifica se o alarme está acionado ou não
        //Get pref
        SharedPreferences prefs =    PreferenceManager.getDefaultSharedPreferences(this);

        //Verificar Status do Alarme
        String dialAgendado = prefs.getString("AlarmeAgendado","");
        String dialAlm = prefs.getString("AlarmeDia","");
        String horaAlm = prefs.getString("AlarmeHora","");
        String minAlm = prefs.getString("AlarmeMinuto","");


        if (dialAgendado.equals("SIM") ){

            switchCancell.setChecked(true);
            switchCancell.setText("Agendado para todos os dias "+dialAlm+" às "+horaAlm+":"+minAlm+"  ");
        } else
        {
            switchCancell.setChecked(false);
            switchCancell.setText("Agendar notificação:   ");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Restores the shared toolbar title only when SAIR is "NÃO", the value the friends'
        // fragments set.
        if ("NÃO".equals(MainActivity.SAIR)) {
            MainActivity.toolbar.setTitle(TituloMain.tituloApp());
        }
    }
}
