/*
 * An activity that only runs the default AppCompatActivity creation and sets no content view.
 */
package com.vallera.cardpackage.modulepay;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

}
