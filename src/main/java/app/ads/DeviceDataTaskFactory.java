/*
 * Supplies a new DeviceDataTask on each get(), built from a default worker service and the bound
 * context.
 */
package app.ads;

import android.content.Context;

public final class DeviceDataTaskFactory implements Binding {
   public final Source<WorkerService> workerService;
   public final Source<Context> context;

   public DeviceDataTaskFactory(Source context) {
      this.workerService = Workers.DEFAULT_BINDING;
      this.context = context;
   }

   @Override
   public final Object get() {
      DefaultWorkerService service = WorkerServices.DEFAULT;
      inject.Checks.checkProvided(service);
      // The cast requires the context source to be a ContextBinding.
      Context context = ((ContextBinding) this.context).context();
      return new DeviceDataTask(service, context);
   }
}
